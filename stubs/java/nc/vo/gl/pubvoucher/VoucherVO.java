// Stand-in for the general ledger's voucher: its book, number, period and totals, with its entries (table gl_voucher).
package nc.vo.gl.pubvoucher;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDouble;

public class VoucherVO extends SuperVO {

  private String pk_voucher;

  private String pk_group;

  private String pk_accountingbook;

  private String pk_system;

  private Integer num;

  private String period;

  private String prepareddate;

  private String explanation;

  private UFDouble totaldebit;

  private UFDouble totalcredit;

  private DetailVO[] details;

  @Override
  public String getTableName() {
    return "gl_voucher";
  }

  @Override
  public String getPKFieldName() {
    return "pk_voucher";
  }

  public String getPk_voucher() {
    return this.pk_voucher;
  }

  public void setPk_voucher(String pk_voucher) {
    this.pk_voucher = pk_voucher;
  }

  public String getPk_group() {
    return this.pk_group;
  }

  public void setPk_group(String pk_group) {
    this.pk_group = pk_group;
  }

  public String getPk_accountingbook() {
    return this.pk_accountingbook;
  }

  public void setPk_accountingbook(String pk_accountingbook) {
    this.pk_accountingbook = pk_accountingbook;
  }

  public String getPk_system() {
    return this.pk_system;
  }

  public void setPk_system(String pk_system) {
    this.pk_system = pk_system;
  }

  public Integer getNum() {
    return this.num;
  }

  public void setNum(Integer num) {
    this.num = num;
  }

  public String getPeriod() {
    return this.period;
  }

  public void setPeriod(String period) {
    this.period = period;
  }

  public String getPrepareddate() {
    return this.prepareddate;
  }

  public void setPrepareddate(String prepareddate) {
    this.prepareddate = prepareddate;
  }

  public String getExplanation() {
    return this.explanation;
  }

  public void setExplanation(String explanation) {
    this.explanation = explanation;
  }

  public UFDouble getTotaldebit() {
    return this.totaldebit;
  }

  public void setTotaldebit(UFDouble totaldebit) {
    this.totaldebit = totaldebit;
  }

  public UFDouble getTotalcredit() {
    return this.totalcredit;
  }

  public void setTotalcredit(UFDouble totalcredit) {
    this.totalcredit = totalcredit;
  }

  public DetailVO[] getDetails() {
    return this.details;
  }

  public void setDetails(DetailVO[] details) {
    this.details = details;
  }
}
