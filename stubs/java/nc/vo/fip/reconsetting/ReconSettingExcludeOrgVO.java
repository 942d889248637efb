// Stand-in for an organisation that a reconciliation setting leaves out, of its source or destination side (table fip_reconsetting_exorg).
package nc.vo.fip.reconsetting;

import nc.vo.pub.SuperVO;

public class ReconSettingExcludeOrgVO extends SuperVO {

  private String pk_exorg;

  private String pk_reconsetting;

  private String pk_org;

  private Boolean desorgflag;

  @Override
  public String getTableName() {
    return "fip_reconsetting_exorg";
  }

  @Override
  public String getPKFieldName() {
    return "pk_exorg";
  }

  public String getPk_exorg() {
    return this.pk_exorg;
  }

  public void setPk_exorg(String pk_exorg) {
    this.pk_exorg = pk_exorg;
  }

  public String getPk_reconsetting() {
    return this.pk_reconsetting;
  }

  public void setPk_reconsetting(String pk_reconsetting) {
    this.pk_reconsetting = pk_reconsetting;
  }

  public String getPk_org() {
    return this.pk_org;
  }

  public void setPk_org(String pk_org) {
    this.pk_org = pk_org;
  }

  public Boolean getDesorgflag() {
    return this.desorgflag;
  }

  public void setDesorgflag(Boolean desorgflag) {
    this.desorgflag = desorgflag;
  }
}
