// Stand-in for FIP's voucher attribute of a bill type (table fip_voucherattr).
package nc.vo.fip.voucherattrcfg;

import nc.vo.pub.SuperVO;

public class VoucherAttrVO extends SuperVO {

  private String pk_voucherattr;

  private String pk_group;

  private String pk_billtype;

  private String attrcode;

  private String attrname;

  @Override
  public String getTableName() {
    return "fip_voucherattr";
  }

  @Override
  public String getPKFieldName() {
    return "pk_voucherattr";
  }

  public String getPk_voucherattr() {
    return this.pk_voucherattr;
  }

  public void setPk_voucherattr(String pk_voucherattr) {
    this.pk_voucherattr = pk_voucherattr;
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

  public String getAttrcode() {
    return this.attrcode;
  }

  public void setAttrcode(String attrcode) {
    this.attrcode = attrcode;
  }

  public String getAttrname() {
    return this.attrname;
  }

  public void setAttrname(String attrname) {
    this.attrname = attrname;
  }
}
