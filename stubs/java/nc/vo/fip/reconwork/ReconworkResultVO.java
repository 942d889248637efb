// Stand-in for a result of FIP's reconciliation work: a setting's amounts of both sides in a period (table fip_reconwork_result).
package nc.vo.fip.reconwork;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDouble;

public class ReconworkResultVO extends SuperVO {

  private String pk_reconwork;

  private String pk_reconsetting;

  private String period;

  private UFDouble amount_src;

  private UFDouble amount_des;

  private UFDouble difference;

  @Override
  public String getTableName() {
    return "fip_reconwork_result";
  }

  @Override
  public String getPKFieldName() {
    return "pk_reconwork";
  }

  public String getPk_reconwork() {
    return this.pk_reconwork;
  }

  public void setPk_reconwork(String pk_reconwork) {
    this.pk_reconwork = pk_reconwork;
  }

  public String getPk_reconsetting() {
    return this.pk_reconsetting;
  }

  public void setPk_reconsetting(String pk_reconsetting) {
    this.pk_reconsetting = pk_reconsetting;
  }

  public String getPeriod() {
    return this.period;
  }

  public void setPeriod(String period) {
    this.period = period;
  }

  public UFDouble getAmount_src() {
    return this.amount_src;
  }

  public void setAmount_src(UFDouble amount_src) {
    this.amount_src = amount_src;
  }

  public UFDouble getAmount_des() {
    return this.amount_des;
  }

  public void setAmount_des(UFDouble amount_des) {
    this.amount_des = amount_des;
  }

  public UFDouble getDifference() {
    return this.difference;
  }

  public void setDifference(UFDouble difference) {
    this.difference = difference;
  }
}
