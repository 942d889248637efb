// Stand-in for FIP's analysis factor of a system: a factor that class definitions use, with its entity (table fip_factor).
package nc.vo.fip.impacfactor;

import nc.vo.pub.SuperVO;

public class ImpacFactorVO extends SuperVO {

  private String pk_factor;

  private String pk_group;

  private String pk_systypecode;

  private String displaycode;

  private String displayname;

  private String displayname2;

  private String displayname3;

  private String displayname4;

  private String displayname5;

  private String displayname6;

  private String entityid;

  @Override
  public String getTableName() {
    return "fip_factor";
  }

  @Override
  public String getPKFieldName() {
    return "pk_factor";
  }

  public String getPk_factor() {
    return this.pk_factor;
  }

  public void setPk_factor(String pk_factor) {
    this.pk_factor = pk_factor;
  }

  public String getPk_group() {
    return this.pk_group;
  }

  public void setPk_group(String pk_group) {
    this.pk_group = pk_group;
  }

  public String getPk_systypecode() {
    return this.pk_systypecode;
  }

  public void setPk_systypecode(String pk_systypecode) {
    this.pk_systypecode = pk_systypecode;
  }

  public String getDisplaycode() {
    return this.displaycode;
  }

  public void setDisplaycode(String displaycode) {
    this.displaycode = displaycode;
  }

  public String getDisplayname() {
    return this.displayname;
  }

  public void setDisplayname(String displayname) {
    this.displayname = displayname;
  }

  public String getDisplayname2() {
    return this.displayname2;
  }

  public void setDisplayname2(String displayname2) {
    this.displayname2 = displayname2;
  }

  public String getDisplayname3() {
    return this.displayname3;
  }

  public void setDisplayname3(String displayname3) {
    this.displayname3 = displayname3;
  }

  public String getDisplayname4() {
    return this.displayname4;
  }

  public void setDisplayname4(String displayname4) {
    this.displayname4 = displayname4;
  }

  public String getDisplayname5() {
    return this.displayname5;
  }

  public void setDisplayname5(String displayname5) {
    this.displayname5 = displayname5;
  }

  public String getDisplayname6() {
    return this.displayname6;
  }

  public void setDisplayname6(String displayname6) {
    this.displayname6 = displayname6;
  }

  public String getEntityid() {
    return this.entityid;
  }

  public void setEntityid(String entityid) {
    this.entityid = entityid;
  }
}
