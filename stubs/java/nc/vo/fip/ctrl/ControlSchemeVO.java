// Stand-in for FIP's generation scheme chosen for a source bill type, destination bill type and organisation (table fip_ctrlscheme).
package nc.vo.fip.ctrl;

import nc.vo.pub.SuperVO;

public class ControlSchemeVO extends SuperVO {

  private String pk_ctrlscheme;

  private String pk_group;

  private String pk_org;

  private String src_billtype;

  private String des_billtype;

  private String schemeid;

  @Override
  public String getTableName() {
    return "fip_ctrlscheme";
  }

  @Override
  public String getPKFieldName() {
    return "pk_ctrlscheme";
  }

  public String getPk_ctrlscheme() {
    return this.pk_ctrlscheme;
  }

  public void setPk_ctrlscheme(String pk_ctrlscheme) {
    this.pk_ctrlscheme = pk_ctrlscheme;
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

  public String getSrc_billtype() {
    return this.src_billtype;
  }

  public void setSrc_billtype(String src_billtype) {
    this.src_billtype = src_billtype;
  }

  public String getDes_billtype() {
    return this.des_billtype;
  }

  public void setDes_billtype(String des_billtype) {
    this.des_billtype = des_billtype;
  }

  public String getSchemeid() {
    return this.schemeid;
  }

  public void setSchemeid(String schemeid) {
    this.schemeid = schemeid;
  }
}
