// Stand-in for FIP's bill factor: an accounting factor of a bill type and the entity attribute that fills it (table fip_billfactor).
package nc.vo.fip.billfactor;

import nc.vo.pub.SuperVO;

public class BillFactorVO extends SuperVO {

  private String pk_billfactor;

  private String pk_group;

  private String pk_billtype;

  private String code;

  private String name;

  private String entity_attr;

  @Override
  public String getTableName() {
    return "fip_billfactor";
  }

  @Override
  public String getPKFieldName() {
    return "pk_billfactor";
  }

  public String getPk_billfactor() {
    return this.pk_billfactor;
  }

  public void setPk_billfactor(String pk_billfactor) {
    this.pk_billfactor = pk_billfactor;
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

  public String getCode() {
    return this.code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getEntity_attr() {
    return this.entity_attr;
  }

  public void setEntity_attr(String entity_attr) {
    this.entity_attr = entity_attr;
  }
}
