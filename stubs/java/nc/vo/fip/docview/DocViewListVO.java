// Stand-in for FIP's document view: the mapping of source documents to a destination document of an organisation (table fip_docview), with its rows and source-document groups.
package nc.vo.fip.docview;

import nc.vo.pub.SuperVO;

public class DocViewListVO extends SuperVO {

  public static final String PK_CLASSVIEW = "pk_classview";

  public static final String PK_SETORG1 = "pk_setorg1";

  private String pk_classview;

  private String pk_group;

  private String pk_org;

  private String desdocid;

  private String orgtype;

  private String pk_setorg1;

  private String viewname;

  private String srcdocname;

  private Object srcdocobj;

  private Object viewobj;

  private SrcDocGroupVO[] srcdocgroup;

  private DocViewVO[] classviews;

  public static String getDefaultTableName() {
    return "fip_docview";
  }

  @Override
  public String getTableName() {
    return getDefaultTableName();
  }

  @Override
  public String getPKFieldName() {
    return "pk_classview";
  }

  public String getPk_classview() {
    return this.pk_classview;
  }

  public void setPk_classview(String pk_classview) {
    this.pk_classview = pk_classview;
  }

  public String getPk_group() {
    return this.pk_group;
  }

  public void setPk_group(String pk_group) {
    this.pk_group = pk_group;
  }

  public String getPk_org() {
    return this.pk_org;
  }

  public void setPk_org(String pk_org) {
    this.pk_org = pk_org;
  }

  public String getDesdocid() {
    return this.desdocid;
  }

  public void setDesdocid(String desdocid) {
    this.desdocid = desdocid;
  }

  public String getOrgtype() {
    return this.orgtype;
  }

  public void setOrgtype(String orgtype) {
    this.orgtype = orgtype;
  }

  public String getPk_setorg1() {
    return this.pk_setorg1;
  }

  public void setPk_setorg1(String pk_setorg1) {
    this.pk_setorg1 = pk_setorg1;
  }

  public String getViewname() {
    return this.viewname;
  }

  public void setViewname(String viewname) {
    this.viewname = viewname;
  }

  public String getSrcdocname() {
    return this.srcdocname;
  }

  public void setSrcdocname(String srcdocname) {
    this.srcdocname = srcdocname;
  }

  public Object getSrcdocobj() {
    return this.srcdocobj;
  }

  public void setSrcdocobj(Object srcdocobj) {
    this.srcdocobj = srcdocobj;
  }

  public Object getViewobj() {
    return this.viewobj;
  }

  public void setViewobj(Object viewobj) {
    this.viewobj = viewobj;
  }

  public SrcDocGroupVO[] getSrcdocgroup() {
    return this.srcdocgroup;
  }

  public void setSrcdocgroup(SrcDocGroupVO[] srcdocgroup) {
    this.srcdocgroup = srcdocgroup;
  }

  public DocViewVO[] getClassviews() {
    return this.classviews;
  }

  public void setClassviews(DocViewVO[] classviews) {
    this.classviews = classviews;
  }
}
