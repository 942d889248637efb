// Stand-in for FIP's class definition: a class of destination factors for a source system and destination bill type (table fip_classdefine).
package nc.vo.fip.classdef;

import nc.vo.pub.SuperVO;

public class ClassDefineVO extends SuperVO {

  private String pk_classdefine;

  private String pk_group;

  private String pk_org;

  private String src_system;

  private String des_billtype;

  private String desfactor1;

  private String displayname;

  @Override
  public String getTableName() {
    return "fip_classdefine";
  }

  @Override
  public String getPKFieldName() {
    return "pk_classdefine";
  }

  public String getPk_classdefine() {
    return this.pk_classdefine;
  }

  public void setPk_classdefine(String pk_classdefine) {
    this.pk_classdefine = pk_classdefine;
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

  public String getSrc_system() {
    return this.src_system;
  }

  public void setSrc_system(String src_system) {
    this.src_system = src_system;
  }

  public String getDes_billtype() {
    return this.des_billtype;
  }

  public void setDes_billtype(String des_billtype) {
    this.des_billtype = des_billtype;
  }

  public String getDesfactor1() {
    return this.desfactor1;
  }

  public void setDesfactor1(String desfactor1) {
    this.desfactor1 = desfactor1;
  }

  public String getDisplayname() {
    return this.displayname;
  }

  public void setDisplayname(String displayname) {
    this.displayname = displayname;
  }
}
