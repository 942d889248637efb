// Stand-in for the general ledger's combine-scheme service.
package nc.itf.gl.fip;

import nc.vo.pub.AggregatedValueObject;
import nc.vo.pub.BusinessException;
import nc.vo.voucher.fip.DefaultCombineScheme;

public interface IVoucherSumRuleService {

  AggregatedValueObject saveRule(AggregatedValueObject scheme) throws BusinessException;

  void deleRuleByID(String pk_combinscheme) throws BusinessException;

  DefaultCombineScheme[] queryDefaultCombineScheme(DefaultCombineScheme condition) throws BusinessException;

  void setDefaultCombineScheme(DefaultCombineScheme vo) throws BusinessException;

  void updateDefaultCombineScheme(DefaultCombineScheme vo) throws BusinessException;
}
