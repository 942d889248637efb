// Stand-in for the general ledger's combine-scheme queries.
package nc.itf.gl.fip;

import java.util.Map;

import nc.vo.pub.BusinessException;
import nc.vo.voucher.fip.Aggcombinscheme;

public interface IVoucherSumRuleQryService {

  Aggcombinscheme queryByPkAccountingBook(String pk_accountingbook) throws BusinessException;

  Aggcombinscheme queryByID(String pk_combinscheme) throws BusinessException;

  Map<String, Object> queryAllCombinscheme(String condition, boolean isBook, String pk_default) throws BusinessException;

  String querOrgNameByCombinschemePk(String pk_combinscheme) throws BusinessException;
}
