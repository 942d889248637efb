// Stand-in for FIP's service of the entity-attribute settings.
package nc.itf.fip.attconfig;

import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.attconfig.EntityAttributeConfigVO;
import nc.vo.pub.BusinessException;

public interface IFipEntityAttConfig {

  BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException;

  EntityAttributeConfigVO[] queryByVO(EntityAttributeConfigVO vo) throws BusinessException;
}
