// Stand-in for the ERP's liability-book query service, over the stand-in database.
package nc.itf.org;

import nc.jdbc.framework.BaseDAO;
import nc.vo.org.LiabilityBookVO;
import nc.vo.pub.BusinessException;

public class LiabilityBookQryServiceStub implements ILiabilityBookQryService {

  @Override
  public LiabilityBookVO[] queryVOsByPks(String[] pks) throws BusinessException {
    return new BaseDAO().retrieveByPKs(LiabilityBookVO.class, pks);
  }
}
