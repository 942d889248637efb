// Stand-in for the general ledger's voucher queries of its pages.
package fendetor.pubitf.gl.lightgl.voucher;

import java.util.Map;

import nc.vo.pub.BusinessException;

import fendetor.dto.gl.lightgl.VoucherMDVO;

public interface IVoucherWebQryService {

  Map<String, String> getSystemNames(String[] systemcodes) throws BusinessException;

  Map<String, Object> getScaleInfo(VoucherMDVO[] vouchers) throws BusinessException;
}
