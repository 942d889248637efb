// Stand-in for a row of FIP's document view: the destination value that source values give (table fip_docview_b).
package nc.vo.fip.docview;

import nc.vo.pub.SuperVO;

public class DocViewVO extends SuperVO {

  private String pk_docview;

  private String pk_classview;

  private String pk_org;

  private String desdocvalue;

  private String factorvalue1;

  private String factorvalue2;

  private String factorvalue3;

  private String factorvalue4;

  private String factorvalue5;

  private String factorvalue6;

  private String factorvalue7;

  private String factorvalue8;

  private String factorvalue9;

  @Override
  public String getTableName() {
    return "fip_docview_b";
  }

  @Override
  public String getPKFieldName() {
    return "pk_docview";
  }

  public String getPk_docview() {
    return this.pk_docview;
  }

  public void setPk_docview(String pk_docview) {
    this.pk_docview = pk_docview;
  }

  public String getPk_classview() {
    return this.pk_classview;
  }

  public void setPk_classview(String pk_classview) {
    this.pk_classview = pk_classview;
  }

  public String getPk_org() {
    return this.pk_org;
  }

  public void setPk_org(String pk_org) {
    this.pk_org = pk_org;
  }

  public String getDesdocvalue() {
    return this.desdocvalue;
  }

  public void setDesdocvalue(String desdocvalue) {
    this.desdocvalue = desdocvalue;
  }

  public String getFactorvalue1() {
    return this.factorvalue1;
  }

  public void setFactorvalue1(String factorvalue1) {
    this.factorvalue1 = factorvalue1;
  }

  public String getFactorvalue2() {
    return this.factorvalue2;
  }

  public void setFactorvalue2(String factorvalue2) {
    this.factorvalue2 = factorvalue2;
  }

  public String getFactorvalue3() {
    return this.factorvalue3;
  }

  public void setFactorvalue3(String factorvalue3) {
    this.factorvalue3 = factorvalue3;
  }

  public String getFactorvalue4() {
    return this.factorvalue4;
  }

  public void setFactorvalue4(String factorvalue4) {
    this.factorvalue4 = factorvalue4;
  }

  public String getFactorvalue5() {
    return this.factorvalue5;
  }

  public void setFactorvalue5(String factorvalue5) {
    this.factorvalue5 = factorvalue5;
  }

  public String getFactorvalue6() {
    return this.factorvalue6;
  }

  public void setFactorvalue6(String factorvalue6) {
    this.factorvalue6 = factorvalue6;
  }

  public String getFactorvalue7() {
    return this.factorvalue7;
  }

  public void setFactorvalue7(String factorvalue7) {
    this.factorvalue7 = factorvalue7;
  }

  public String getFactorvalue8() {
    return this.factorvalue8;
  }

  public void setFactorvalue8(String factorvalue8) {
    this.factorvalue8 = factorvalue8;
  }

  public String getFactorvalue9() {
    return this.factorvalue9;
  }

  public void setFactorvalue9(String factorvalue9) {
    this.factorvalue9 = factorvalue9;
  }
}
