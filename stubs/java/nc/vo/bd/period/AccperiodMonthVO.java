// Stand-in for an accounting month of a set of books (table bd_accperiodmonth).
package nc.vo.bd.period;

import nc.vo.pub.SuperVO;

public class AccperiodMonthVO extends SuperVO {

  private String pk_accperiodmonth;

  private String pk_setofbook;

  private String yearmth;

  private String begindate;

  private String enddate;

  @Override
  public String getTableName() {
    return "bd_accperiodmonth";
  }

  @Override
  public String getPKFieldName() {
    return "pk_accperiodmonth";
  }

  public String getPk_accperiodmonth() {
    return this.pk_accperiodmonth;
  }

  public void setPk_accperiodmonth(String pk_accperiodmonth) {
    this.pk_accperiodmonth = pk_accperiodmonth;
  }

  public String getPk_setofbook() {
    return this.pk_setofbook;
  }

  public void setPk_setofbook(String pk_setofbook) {
    this.pk_setofbook = pk_setofbook;
  }

  public String getYearmth() {
    return this.yearmth;
  }

  public void setYearmth(String yearmth) {
    this.yearmth = yearmth;
  }

  public String getBegindate() {
    return this.begindate;
  }

  public void setBegindate(String begindate) {
    this.begindate = begindate;
  }

  public String getEnddate() {
    return this.enddate;
  }

  public void setEnddate(String enddate) {
    this.enddate = enddate;
  }
}
