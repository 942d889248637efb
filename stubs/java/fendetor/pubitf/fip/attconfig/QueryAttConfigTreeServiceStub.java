// Stand-in for FIP's bill-type tree service of the entity-attribute settings, over the stand-in database.
package fendetor.pubitf.fip.attconfig;

import nc.bs.fip.pub.FipMenuQuery;
import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.pub.BusinessException;

public class QueryAttConfigTreeServiceStub implements IQueryAttConfigTreeService {

  @Override
  public ExtBillTypeVO[] getMenus() throws BusinessException {
    return FipMenuQuery.getMenus();
  }
}
