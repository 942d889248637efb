// Stand-in for the ERP's accounting-book query service, over the stand-in database.
package nc.itf.org;

import nc.jdbc.framework.BaseDAO;
import nc.vo.org.AccountingBookVO;
import nc.vo.pub.BusinessException;

public class AccountingBookQryServiceStub implements IAccountingBookQryService {

  @Override
  public AccountingBookVO[] queryVOsByPks(String[] pks) throws BusinessException {
    return new BaseDAO().retrieveByPKs(AccountingBookVO.class, pks);
  }

  /** The book of the finance organisation on which item cost is enabled, null when there is none. */
  @Override
  public AccountingBookVO queryEnableItemCostBookByFinaceOrg(String pk_financeorg) throws BusinessException {
    AccountingBookVO[] books = new BaseDAO().retrieveByClause(AccountingBookVO.class, "pk_relorg = ? and itemcostenablestate = 2",
        pk_financeorg);
    return books.length == 0 ? null : books[0];
  }
}
