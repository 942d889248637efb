// Stand-in for FIP's service of the entity-attribute settings, over the stand-in database.
package nc.itf.fip.attconfig;

import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.attconfig.EntityAttributeConfigVO;
import nc.vo.pub.BusinessException;

public class FipEntityAttConfigStub implements IFipEntityAttConfig {

  @Override
  public BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException {
    return new BaseDAO().batchSave(batch);
  }

  @Override
  public EntityAttributeConfigVO[] queryByVO(EntityAttributeConfigVO vo) throws BusinessException {
    return new BaseDAO().retrieveByVO(vo);
  }
}
