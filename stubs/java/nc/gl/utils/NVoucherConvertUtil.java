// Stand-in for the general ledger's voucher conversion.
package nc.gl.utils;

import nc.vo.gl.glvoucher.AggNVoucherVO;
import nc.vo.gl.pubvoucher.VoucherVO;

public class NVoucherConvertUtil {

  public static VoucherVO aggNVoucherVO2VoucherVO(AggNVoucherVO agg) {
    return agg.getVoucher();
  }
}
