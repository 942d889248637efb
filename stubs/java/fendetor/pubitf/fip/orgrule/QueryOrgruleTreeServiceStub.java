// Stand-in for FIP's bill-type tree service of the organisation rules, over the stand-in database.
package fendetor.pubitf.fip.orgrule;

import nc.bs.fip.pub.FipMenuQuery;
import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.pub.BusinessException;

public class QueryOrgruleTreeServiceStub implements IQueryOrgruleTreeService {

  @Override
  public ExtBillTypeVO[] getMenus() throws BusinessException {
    return FipMenuQuery.getMenus();
  }
}
