// Stand-in for FIP's service of the bill-type configurations.
package nc.itf.fip.config;

import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.pub.BusinessException;

public interface IFipConfig {

  BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException;
}
