// Stand-in for the ERP's accounting-book query service.
package nc.itf.org;

import nc.vo.org.AccountingBookVO;
import nc.vo.pub.BusinessException;

public interface IAccountingBookQryService {

  AccountingBookVO[] queryVOsByPks(String[] pks) throws BusinessException;

  AccountingBookVO queryEnableItemCostBookByFinaceOrg(String pk_financeorg) throws BusinessException;
}
