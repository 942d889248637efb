// Stand-in for FIP's bill-type tree service of the bill-type configurations, over the stand-in database.
package fendetor.pubitf.fip.fipconfig;

import nc.bs.fip.pub.FipMenuQuery;
import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.config.ConfigVO;
import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.pub.BusinessException;

public class QueryFipConfigTreeServiceStub implements IQueryFipConfigTreeService {

  @Override
  public ExtBillTypeVO[] getMenus() throws BusinessException {
    return FipMenuQuery.getMenus();
  }

  /** Whether the group's configuration of the bill type summarises its messages. */
  @Override
  public boolean issumboolean(String pk_group, String billtype) throws BusinessException {
    ConfigVO[] vos = new BaseDAO().retrieveByClause(ConfigVO.class, "pk_group = ? and pk_billtype = ?", pk_group, billtype);
    return vos.length > 0 && vos[0].getIssum() != null && vos[0].getIssum().booleanValue();
  }
}
