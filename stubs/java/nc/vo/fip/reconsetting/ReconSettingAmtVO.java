// Stand-in for an amount pair of a reconciliation setting: the formulas of both sides, amount codes between @ (table fip_reconsetting_amt).
package nc.vo.fip.reconsetting;

import nc.vo.pub.SuperVO;

public class ReconSettingAmtVO extends SuperVO {

  private String pk_setamt;

  private String pk_reconsetting;

  private String formula_src;

  private String formula_des;

  @Override
  public String getTableName() {
    return "fip_reconsetting_amt";
  }

  @Override
  public String getPKFieldName() {
    return "pk_setamt";
  }

  public String getPk_setamt() {
    return this.pk_setamt;
  }

  public void setPk_setamt(String pk_setamt) {
    this.pk_setamt = pk_setamt;
  }

  public String getPk_reconsetting() {
    return this.pk_reconsetting;
  }

  public void setPk_reconsetting(String pk_reconsetting) {
    this.pk_reconsetting = pk_reconsetting;
  }

  public String getFormula_src() {
    return this.formula_src;
  }

  public void setFormula_src(String formula_src) {
    this.formula_src = formula_src;
  }

  public String getFormula_des() {
    return this.formula_des;
  }

  public void setFormula_des(String formula_des) {
    this.formula_des = formula_des;
  }
}
