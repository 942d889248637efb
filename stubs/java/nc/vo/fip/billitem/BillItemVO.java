// Stand-in for FIP's bill item: an attribute of a bill type that FIP carries to vouchers (table fip_billitem).
package nc.vo.fip.billitem;

import nc.vo.pub.SuperVO;

public class BillItemVO extends SuperVO {

  private String pk_billitem;

  private String pk_billtype;

  private String attrcode;

  private String attrname;

  private String explanation;

  private String entity_attr;

  @Override
  public String getTableName() {
    return "fip_billitem";
  }

  @Override
  public String getPKFieldName() {
    return "pk_billitem";
  }

  public String getPk_billitem() {
    return this.pk_billitem;
  }

  public void setPk_billitem(String pk_billitem) {
    this.pk_billitem = pk_billitem;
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

  public String getExplanation() {
    return this.explanation;
  }

  public void setExplanation(String explanation) {
    this.explanation = explanation;
  }

  public String getEntity_attr() {
    return this.entity_attr;
  }

  public void setEntity_attr(String entity_attr) {
    this.entity_attr = entity_attr;
  }
}
