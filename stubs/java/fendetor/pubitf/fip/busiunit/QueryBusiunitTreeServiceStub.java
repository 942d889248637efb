// Stand-in for FIP's bill-type tree service of the business-unit rules, over the stand-in database.
package fendetor.pubitf.fip.busiunit;

import nc.bs.fip.pub.FipMenuQuery;
import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.pub.BusinessException;

public class QueryBusiunitTreeServiceStub implements IQueryBusiunitTreeService {

  @Override
  public ExtBillTypeVO[] getMenus() throws BusinessException {
    return FipMenuQuery.getMenus();
  }
}
