// Stand-in for the general ledger's voucher as its pages list it: the head of a voucher, its system named.
package fendetor.dto.gl.lightgl;

import nc.vo.gl.pubvoucher.VoucherVO;

public class VoucherMDVO extends VoucherVO {

  private String systemname;

  private String adjustperiod;

  public VoucherMDVO() {
  }

  /** The head of the voucher; the entries, which {@code withDetails} would add, are not listed here. */
  public VoucherMDVO(VoucherVO voucher, boolean withDetails) {
    for (String name : voucher.getAttributeNames()) {
      setAttributeValue(name, voucher.getAttributeValue(name));
    }
  }

  public String getSystemname() {
    return this.systemname;
  }

  public void setSystemname(String systemname) {
    this.systemname = systemname;
  }

  public String getAdjustperiod() {
    return this.adjustperiod;
  }

  public void setAdjustperiod(String adjustperiod) {
    this.adjustperiod = adjustperiod;
  }
}
