// Stand-in for FIP's organisation rule of a transaction type: the destination organisation that a source field gives (table fip_orgrule).
package nc.vo.fip.orgrule;

import nc.vo.pub.SuperVO;

public class OrgRuleVO extends SuperVO {

  private String pk_orgrule;

  private String pk_group;

  private String pk_org;

  private String pk_billtype;

  private String src_field;

  private String des_orgtype;

  @Override
  public String getTableName() {
    return "fip_orgrule";
  }

  @Override
  public String getPKFieldName() {
    return "pk_orgrule";
  }

  public String getPk_orgrule() {
    return this.pk_orgrule;
  }

  public void setPk_orgrule(String pk_orgrule) {
    this.pk_orgrule = pk_orgrule;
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

  public String getPk_billtype() {
    return this.pk_billtype;
  }

  public void setPk_billtype(String pk_billtype) {
    this.pk_billtype = pk_billtype;
  }

  public String getSrc_field() {
    return this.src_field;
  }

  public void setSrc_field(String src_field) {
    this.src_field = src_field;
  }

  public String getDes_orgtype() {
    return this.des_orgtype;
  }

  public void setDes_orgtype(String des_orgtype) {
    this.des_orgtype = des_orgtype;
  }
}
