// Stand-in for a source document of FIP's document view, in the order of the factor values (table fip_srcdocgroup).
package nc.vo.fip.docview;

import nc.vo.pub.SuperVO;

public class SrcDocGroupVO extends SuperVO {

  public static final String PK_SRCDOCID = "pk_srcdocid";

  public static final String PK_CLASSVIEW = "pk_classview";

  public static final String DOCINDEX = "docindex";

  private String pk_srcdocgroup;

  private String pk_classview;

  private String pk_srcdocid;

  private Integer docindex;

  public static String getDefaultTableName() {
    return "fip_srcdocgroup";
  }

  @Override
  public String getTableName() {
    return getDefaultTableName();
  }

  @Override
  public String getPKFieldName() {
    return "pk_srcdocgroup";
  }

  public String getPk_srcdocgroup() {
    return this.pk_srcdocgroup;
  }

  public void setPk_srcdocgroup(String pk_srcdocgroup) {
    this.pk_srcdocgroup = pk_srcdocgroup;
  }

  public String getPk_classview() {
    return this.pk_classview;
  }

  public void setPk_classview(String pk_classview) {
    this.pk_classview = pk_classview;
  }

  public String getPk_srcdocid() {
    return this.pk_srcdocid;
  }

  public void setPk_srcdocid(String pk_srcdocid) {
    this.pk_srcdocid = pk_srcdocid;
  }

  public Integer getDocindex() {
    return this.docindex;
  }

  public void setDocindex(Integer docindex) {
    this.docindex = docindex;
  }
}
