// Stand-in for FIP's service of the organisation rules.
package nc.itf.fip.orgrule;

import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.pub.BusinessException;

public interface IOrgRuleService {

  BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException;
}
