// Stand-in for FIP's service of the organisation rules, over the stand-in database.
package nc.itf.fip.orgrule;

import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.pub.BusinessException;

public class OrgRuleServiceStub implements IOrgRuleService {

  @Override
  public BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException {
    return new BaseDAO().batchSave(batch);
  }
}
