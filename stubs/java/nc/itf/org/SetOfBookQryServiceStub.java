// Stand-in for the ERP's set-of-books query service, over the stand-in database.
package nc.itf.org;

import nc.jdbc.framework.BaseDAO;
import nc.vo.org.SetOfBookVO;
import nc.vo.pub.BusinessException;

public class SetOfBookQryServiceStub implements ISetOfBookQryService {

  @Override
  public SetOfBookVO[] queryVOsByPks(String[] pks) throws BusinessException {
    return new BaseDAO().retrieveByPKs(SetOfBookVO.class, pks);
  }
}
