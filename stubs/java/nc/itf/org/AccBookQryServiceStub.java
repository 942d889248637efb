// Stand-in for the ERP's accounting-book query service, over the stand-in database.
package nc.itf.org;

import nc.jdbc.framework.BaseDAO;
import nc.vo.org.AccbookVO;
import nc.vo.pub.BusinessException;

public class AccBookQryServiceStub implements IAccBookQryService {

  @Override
  public AccbookVO[] queryVOsByPks(String[] pks) throws BusinessException {
    return new BaseDAO().retrieveByPKs(AccbookVO.class, pks);
  }

  /** The books of the organisation, by code. */
  @Override
  public AccbookVO[] queryVOsByOrg(String pk_org) throws BusinessException {
    return new BaseDAO().retrieveByClause(AccbookVO.class, "pk_relorg = ? order by code", pk_org);
  }
}
