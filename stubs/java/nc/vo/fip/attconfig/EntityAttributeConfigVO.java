// Stand-in for FIP's entity-attribute setting of a bill type (table fip_entityattconfig).
package nc.vo.fip.attconfig;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;

public class EntityAttributeConfigVO extends SuperVO {

  private String pk_entityattconfig;

  private String pk_group;

  private String pk_billtype;

  private String attrcode;

  private String attrname;

  private UFBoolean isenable;

  @Override
  public String getTableName() {
    return "fip_entityattconfig";
  }

  @Override
  public String getPKFieldName() {
    return "pk_entityattconfig";
  }

  public String getPk_entityattconfig() {
    return this.pk_entityattconfig;
  }

  public void setPk_entityattconfig(String pk_entityattconfig) {
    this.pk_entityattconfig = pk_entityattconfig;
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

  public UFBoolean getIsenable() {
    return this.isenable;
  }

  public void setIsenable(UFBoolean isenable) {
    this.isenable = isenable;
  }
}
