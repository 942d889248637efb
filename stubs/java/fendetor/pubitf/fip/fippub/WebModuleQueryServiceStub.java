// Stand-in for FIP's module query service of the web pages, over the stand-in database.
package fendetor.pubitf.fip.fippub;

import nc.bs.fip.pub.FipMenuQuery;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;

public class WebModuleQueryServiceStub implements IWebModuleQueryService {

  /** The systems, bill types and transaction types that FIP handles. */
  @Override
  public SuperVO[] doQuerFipBilltypes(String pk_group) throws BusinessException {
    return FipMenuQuery.getMenus();
  }
}
