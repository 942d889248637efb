// Stand-in for the ERP's public accounting-book service.
package nc.pubitf.org;

import java.util.Map;
import java.util.Set;

import nc.vo.org.AccountingBookVO;
import nc.vo.pub.BusinessException;

public interface IAccountingBookPubService {

  Map<String, AccountingBookVO> queryAccountingBookVObyFinanceOrgPks(Set<String> pk_financeorgs) throws BusinessException;
}
