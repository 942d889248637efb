// Stand-in for the ERP's public accounting-book service, over the stand-in database.
package nc.pubitf.org;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import nc.jdbc.framework.BaseDAO;
import nc.vo.org.AccountingBookVO;
import nc.vo.pub.BusinessException;

public class AccountingBookPubServiceStub implements IAccountingBookPubService {

  /** The main book (accounttype 1) of each finance organisation that has one. */
  @Override
  public Map<String, AccountingBookVO> queryAccountingBookVObyFinanceOrgPks(Set<String> pk_financeorgs) throws BusinessException {
    Map<String, AccountingBookVO> books = new HashMap<>();
    for (String pk_financeorg : pk_financeorgs) {
      for (AccountingBookVO book : new BaseDAO().retrieveByClause(AccountingBookVO.class, "pk_relorg = ? and accounttype = 1",
          pk_financeorg)) {
        books.put(pk_financeorg, book);
      }
    }
    return books;
  }
}
