// Stand-in for the general ledger's conversion of vouchers for its pages, which FIP's registration of the voucher names.
package nc.gl.fip;

import nc.vo.gl.pubvoucher.VoucherVO;

import fendetor.dto.gl.lightgl.VoucherMDVO;
import fendetor.framework.web.ui.pattern.billcard.BillCardOperator;
import fendetor.framework.web.ui.pattern.billcard.SpecilAggBill;
import fendetor.framework.web.ui.pattern.grid.GridOperator;
import fendetor.web.fip.generate.tool.IVoucherDataProcessAction;

public class VoucherDataProcessAction implements IVoucherDataProcessAction {

  /** The grid of the vouchers' heads. */
  @Override
  public Object listConvert(String pagecode, Object[] vouchers) {
    VoucherMDVO[] heads = new VoucherMDVO[vouchers.length];
    for (int i = 0; i < vouchers.length; i++) {
      heads[i] = new VoucherMDVO((VoucherVO) vouchers[i], false);
    }
    return new GridOperator(pagecode).toGrid(heads);
  }

  /** The card of the voucher: its head, and its entries as the body. */
  @Override
  public Object voucherConvert(String pagecode, Object voucher) {
    SpecilAggBill bill = new SpecilAggBill();
    bill.setHead((VoucherVO) voucher);
    bill.setBodys(((VoucherVO) voucher).getDetails());
    return new BillCardOperator(pagecode).toCard(bill);
  }
}
