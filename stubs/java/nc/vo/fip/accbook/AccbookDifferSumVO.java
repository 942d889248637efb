// Stand-in for a summary row of FIP's accounting-book differences: bills and amount per organisation, bill type and book.
package nc.vo.fip.accbook;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDouble;

public class AccbookDifferSumVO extends SuperVO {

  private String pk_org;

  private String src_billtype;

  private String pk_accountingbook;

  private Integer billnum;

  private UFDouble amount;

  public String getPk_org() {
    return this.pk_org;
  }

  public void setPk_org(String pk_org) {
    this.pk_org = pk_org;
  }

  public String getSrc_billtype() {
    return this.src_billtype;
  }

  public void setSrc_billtype(String src_billtype) {
    this.src_billtype = src_billtype;
  }

  public String getPk_accountingbook() {
    return this.pk_accountingbook;
  }

  public void setPk_accountingbook(String pk_accountingbook) {
    this.pk_accountingbook = pk_accountingbook;
  }

  public Integer getBillnum() {
    return this.billnum;
  }

  public void setBillnum(Integer billnum) {
    this.billnum = billnum;
  }

  public UFDouble getAmount() {
    return this.amount;
  }

  public void setAmount(UFDouble amount) {
    this.amount = amount;
  }
}
