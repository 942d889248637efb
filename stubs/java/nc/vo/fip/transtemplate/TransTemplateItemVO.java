// Stand-in for a field rule of FIP's transfer template: the formula that fills a destination field (table fip_transtemplate_b).
package nc.vo.fip.transtemplate;

import nc.vo.pub.SuperVO;

public class TransTemplateItemVO extends SuperVO {

  private String pk_transtemplate_b;

  private String pk_transtemplate;

  private String des_field;

  private String formula;

  @Override
  public String getTableName() {
    return "fip_transtemplate_b";
  }

  @Override
  public String getPKFieldName() {
    return "pk_transtemplate_b";
  }

  public String getPk_transtemplate_b() {
    return this.pk_transtemplate_b;
  }

  public void setPk_transtemplate_b(String pk_transtemplate_b) {
    this.pk_transtemplate_b = pk_transtemplate_b;
  }

  public String getPk_transtemplate() {
    return this.pk_transtemplate;
  }

  public void setPk_transtemplate(String pk_transtemplate) {
    this.pk_transtemplate = pk_transtemplate;
  }

  public String getDes_field() {
    return this.des_field;
  }

  public void setDes_field(String des_field) {
    this.des_field = des_field;
  }

  public String getFormula() {
    return this.formula;
  }

  public void setFormula(String formula) {
    this.formula = formula;
  }
}
