// Stand-in for the general ledger's voucher as its pages list it: the head of a voucher, its system named.
package fendetor.dto.gl.lightgl;

import java.util.Arrays;
import java.util.List;

import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDouble;

public class VoucherMDVO extends SuperVO {

  private String pk_voucher;

  private String pk_accountingbook;

  private String pk_system;

  private String systemname;

  private Integer num;

  private String period;

  private String adjustperiod;

  private String prepareddate;

  private String explanation;

  private UFDouble totaldebit;

  private UFDouble totalcredit;

  public VoucherMDVO() {
  }

  /** The head of the voucher; the entries, which {@code withDetails} would add, are not listed here. */
  public VoucherMDVO(VoucherVO voucher, boolean withDetails) {
    List<String> names = Arrays.asList(getAttributeNames());
    for (String name : voucher.getAttributeNames()) {
      if (names.contains(name)) {
        setAttributeValue(name, voucher.getAttributeValue(name));
      }
    }
  }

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

  public String getSystemname() {
    return this.systemname;
  }

  public void setSystemname(String systemname) {
    this.systemname = systemname;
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

  public String getAdjustperiod() {
    return this.adjustperiod;
  }

  public void setAdjustperiod(String adjustperiod) {
    this.adjustperiod = adjustperiod;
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
}
