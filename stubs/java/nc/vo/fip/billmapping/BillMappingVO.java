// Stand-in for FIP's bill mapping: a bill item of a bill type and the voucher attribute it maps to (table fip_billmapping).
package nc.vo.fip.billmapping;

import nc.vo.pub.SuperVO;

public class BillMappingVO extends SuperVO {

  private String pk_billmapping;

  private String pk_group;

  private String pk_billtype;

  private String attrcode;

  private String attrname;

  private String explanation;

  private String entity_attr;

  @Override
  public String getTableName() {
    return "fip_billmapping";
  }

  @Override
  public String getPKFieldName() {
    return "pk_billmapping";
  }

  public String getPk_billmapping() {
    return this.pk_billmapping;
  }

  public void setPk_billmapping(String pk_billmapping) {
    this.pk_billmapping = pk_billmapping;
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
