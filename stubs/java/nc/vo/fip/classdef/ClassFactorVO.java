// Stand-in for the factors of FIP's class definition: up to nine factors and their names (table fip_classfactor).
package nc.vo.fip.classdef;

import nc.vo.pub.SuperVO;

public class ClassFactorVO extends SuperVO {

  private String pk_classfactor;

  private String pk_factor1;

  private String pk_factor2;

  private String pk_factor3;

  private String pk_factor4;

  private String pk_factor5;

  private String pk_factor6;

  private String pk_factor7;

  private String pk_factor8;

  private String pk_factor9;

  private String displayname;

  private String displayname2;

  private String displayname3;

  private String displayname4;

  private String displayname5;

  private String displayname6;

  @Override
  public String getTableName() {
    return "fip_classfactor";
  }

  @Override
  public String getPKFieldName() {
    return "pk_classfactor";
  }

  public String getPk_classfactor() {
    return this.pk_classfactor;
  }

  public void setPk_classfactor(String pk_classfactor) {
    this.pk_classfactor = pk_classfactor;
  }

  public String getPk_factor1() {
    return this.pk_factor1;
  }

  public void setPk_factor1(String pk_factor1) {
    this.pk_factor1 = pk_factor1;
  }

  public String getPk_factor2() {
    return this.pk_factor2;
  }

  public void setPk_factor2(String pk_factor2) {
    this.pk_factor2 = pk_factor2;
  }

  public String getPk_factor3() {
    return this.pk_factor3;
  }

  public void setPk_factor3(String pk_factor3) {
    this.pk_factor3 = pk_factor3;
  }

  public String getPk_factor4() {
    return this.pk_factor4;
  }

  public void setPk_factor4(String pk_factor4) {
    this.pk_factor4 = pk_factor4;
  }

  public String getPk_factor5() {
    return this.pk_factor5;
  }

  public void setPk_factor5(String pk_factor5) {
    this.pk_factor5 = pk_factor5;
  }

  public String getPk_factor6() {
    return this.pk_factor6;
  }

  public void setPk_factor6(String pk_factor6) {
    this.pk_factor6 = pk_factor6;
  }

  public String getPk_factor7() {
    return this.pk_factor7;
  }

  public void setPk_factor7(String pk_factor7) {
    this.pk_factor7 = pk_factor7;
  }

  public String getPk_factor8() {
    return this.pk_factor8;
  }

  public void setPk_factor8(String pk_factor8) {
    this.pk_factor8 = pk_factor8;
  }

  public String getPk_factor9() {
    return this.pk_factor9;
  }

  public void setPk_factor9(String pk_factor9) {
    this.pk_factor9 = pk_factor9;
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
}
