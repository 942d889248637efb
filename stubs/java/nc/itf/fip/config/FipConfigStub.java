// Stand-in for FIP's service of the bill-type configurations, over the stand-in database.
package nc.itf.fip.config;

import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.pub.BusinessException;

public class FipConfigStub implements IFipConfig {

  @Override
  public BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException {
    return new BaseDAO().batchSave(batch);
  }
}
