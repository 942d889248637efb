// Stand-in for the general ledger's newer voucher aggregate; the stand-in ledger makes VoucherVO only, so it just holds one.
package nc.vo.gl.glvoucher;

import nc.vo.gl.pubvoucher.VoucherVO;

public class AggNVoucherVO {

  private VoucherVO voucher;

  public VoucherVO getVoucher() {
    return this.voucher;
  }
}
