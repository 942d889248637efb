// Stand-in for FIP's factory lookup, over the stand-in database.
package nc.itf.fip.opreatinglog;

import nc.jdbc.framework.BaseDAO;
import nc.vo.org.FactoryVO;
import nc.vo.pub.BusinessException;

public class FactoryQueryServiceStub implements IFactoryQueryService {

  @Override
  public FactoryVO[] queryFactoryByCondition(String whereSql) throws BusinessException {
    return new BaseDAO().retrieveByClause(FactoryVO.class, whereSql);
  }
}
