// Stand-in for FIP's registered reconciliation system of a module: the sides it takes and the organisations it reconciles (table fip_reconsystem).
package nc.vo.fip.reconsysreg;

import nc.vo.pub.SuperVO;

public class ReconSystemVO extends SuperVO {

  private String pk_reconsystem;

  private String moduleid;

  private String name;

  private String srcflag;

  private String desflag;

  private String orgref;

  private String orgtype;

  public static String getDefaultTableName() {
    return "fip_reconsystem";
  }

  @Override
  public String getTableName() {
    return getDefaultTableName();
  }

  @Override
  public String getPKFieldName() {
    return "pk_reconsystem";
  }

  public String getPk_reconsystem() {
    return this.pk_reconsystem;
  }

  public void setPk_reconsystem(String pk_reconsystem) {
    this.pk_reconsystem = pk_reconsystem;
  }

  public String getModuleid() {
    return this.moduleid;
  }

  public void setModuleid(String moduleid) {
    this.moduleid = moduleid;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSrcflag() {
    return this.srcflag;
  }

  public void setSrcflag(String srcflag) {
    this.srcflag = srcflag;
  }

  public String getDesflag() {
    return this.desflag;
  }

  public void setDesflag(String desflag) {
    this.desflag = desflag;
  }

  public String getOrgref() {
    return this.orgref;
  }

  public void setOrgref(String orgref) {
    this.orgref = orgref;
  }

  public String getOrgtype() {
    return this.orgtype;
  }

  public void setOrgtype(String orgtype) {
    this.orgtype = orgtype;
  }
}
