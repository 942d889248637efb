// Stand-in for FIP's registration of a bill type: the entities of its classes and organisations, its query panel, custom query class and module, and the ledger's class that shows its vouchers (table fip_billregister).
package nc.vo.fip.billregister;

import nc.vo.pub.SuperVO;

public class BillRegisterVO extends SuperVO {

  private String pk_billregister;

  private String pk_group;

  private String pk_billtype;

  private String class_entity_id;

  private String org_entity_id;

  private String webcomponent;

  private String queryconditionclass;

  private String modulecode;

  private String voucherprocessclass;

  @Override
  public String getTableName() {
    return "fip_billregister";
  }

  @Override
  public String getPKFieldName() {
    return "pk_billregister";
  }

  public String getPk_billregister() {
    return this.pk_billregister;
  }

  public void setPk_billregister(String pk_billregister) {
    this.pk_billregister = pk_billregister;
  }

  public String getPk_group() {
    return this.pk_group;
  }

  public void setPk_group(String pk_group) {
    this.pk_group = pk_group;
  }

  public String getPk_billtype() {
    return this.pk_billtype;
  }

  public void setPk_billtype(String pk_billtype) {
    this.pk_billtype = pk_billtype;
  }

  public String getClass_entity_id() {
    return this.class_entity_id;
  }

  public void setClass_entity_id(String class_entity_id) {
    this.class_entity_id = class_entity_id;
  }

  public String getOrg_entity_id() {
    return this.org_entity_id;
  }

  public void setOrg_entity_id(String org_entity_id) {
    this.org_entity_id = org_entity_id;
  }

  public String getWebcomponent() {
    return this.webcomponent;
  }

  public void setWebcomponent(String webcomponent) {
    this.webcomponent = webcomponent;
  }

  public String getQueryconditionclass() {
    return this.queryconditionclass;
  }

  public void setQueryconditionclass(String queryconditionclass) {
    this.queryconditionclass = queryconditionclass;
  }

  public String getModulecode() {
    return this.modulecode;
  }

  public void setModulecode(String modulecode) {
    this.modulecode = modulecode;
  }

  public String getVoucherprocessclass() {
    return this.voucherprocessclass;
  }

  public void setVoucherprocessclass(String voucherprocessclass) {
    this.voucherprocessclass = voucherprocessclass;
  }
}
