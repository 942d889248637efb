// Stand-in for FIP's tax bill, as the tax-message page sends it: the source bill it came from.
package nc.vo.fip.txbill;

import nc.vo.pub.SuperVO;

public class TXBillVO extends SuperVO {

  private String pk_txbill;

  private String src_billtype;

  private String src_billid;

  public String getPk_txbill() {
    return this.pk_txbill;
  }

  public void setPk_txbill(String pk_txbill) {
    this.pk_txbill = pk_txbill;
  }

  public String getSrc_billtype() {
    return this.src_billtype;
  }

  public void setSrc_billtype(String src_billtype) {
    this.src_billtype = src_billtype;
  }

  public String getSrc_billid() {
    return this.src_billid;
  }

  public void setSrc_billid(String src_billid) {
    this.src_billid = src_billid;
  }
}
