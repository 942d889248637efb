// Stand-in for FIP's class definition: a class of destination factors for a source system and destination bill type, on the global, group or organisation level (table fip_classdefine).
package nc.vo.fip.classdef;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDateTime;

public class ClassDefineVO extends SuperVO {

  private String pk_classdef;

  private String pk_group;

  private String pk_org;

  private String src_system;

  private String des_billtype;

  private String desfactor1;

  private String displaycode;

  private String displayname;

  private String defaultvalue;

  private String pk_classfactor;

  private String pk_classmainprop;

  private String desdoctype;

  private UFDateTime ts;

  private String pk_org_to_copy;

  private ClassFactorVO[] classfactor;

  @Override
  public String getTableName() {
    return "fip_classdefine";
  }

  @Override
  public String getPKFieldName() {
    return "pk_classdef";
  }

  public String getPk_classdef() {
    return this.pk_classdef;
  }

  public void setPk_classdef(String pk_classdef) {
    this.pk_classdef = pk_classdef;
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

  public String getDefaultvalue() {
    return this.defaultvalue;
  }

  public void setDefaultvalue(String defaultvalue) {
    this.defaultvalue = defaultvalue;
  }

  public String getPk_classfactor() {
    return this.pk_classfactor;
  }

  public void setPk_classfactor(String pk_classfactor) {
    this.pk_classfactor = pk_classfactor;
  }

  public String getPk_classmainprop() {
    return this.pk_classmainprop;
  }

  public void setPk_classmainprop(String pk_classmainprop) {
    this.pk_classmainprop = pk_classmainprop;
  }

  public String getDesdoctype() {
    return this.desdoctype;
  }

  public void setDesdoctype(String desdoctype) {
    this.desdoctype = desdoctype;
  }

  public UFDateTime getTs() {
    return this.ts;
  }

  public void setTs(UFDateTime ts) {
    this.ts = ts;
  }

  public String getPk_org_to_copy() {
    return this.pk_org_to_copy;
  }

  public void setPk_org_to_copy(String pk_org_to_copy) {
    this.pk_org_to_copy = pk_org_to_copy;
  }

  public ClassFactorVO[] getClassfactor() {
    return this.classfactor;
  }

  public void setClassfactor(ClassFactorVO[] classfactor) {
    this.classfactor = classfactor;
  }
}
