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
}
