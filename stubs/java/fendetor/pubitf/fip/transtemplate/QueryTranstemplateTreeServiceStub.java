// Stand-in for FIP's bill-type tree service of the transfer templates, over the stand-in database.
package fendetor.pubitf.fip.transtemplate;

import nc.bs.fip.pub.FipMenuQuery;
import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.pub.BusinessException;

public class QueryTranstemplateTreeServiceStub implements IQueryTranstemplateTreeService {

  /** The same menus for every level of template. */
  @Override
  public ExtBillTypeVO[] getMenusByType(String type) throws BusinessException {
    return FipMenuQuery.getMenus();
  }
}
