// Stand-in for FIP's bill-type tree service of the bill items, over the stand-in database.
package fendetor.pubitf.fip.billitem;

import nc.bs.fip.pub.FipMenuQuery;
import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.pub.BusinessException;

public class QueryBillitemTreeServiceStub implements IQueryBillitemTreeService {

  @Override
  public ExtBillTypeVO[] getMenus() throws BusinessException {
    return FipMenuQuery.getMenus();
  }
}
