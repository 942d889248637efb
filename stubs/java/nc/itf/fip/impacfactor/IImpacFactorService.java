// Stand-in for FIP's analysis-factor service.
package nc.itf.fip.impacfactor;

import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.impacfactor.ImpacFactorVO;
import nc.vo.pub.BusinessException;
import nc.vo.sm.funcreg.ModuleVO;

public interface IImpacFactorService {

  ModuleVO[] getMenus() throws BusinessException;

  BatchOperateVO batchSaveImpacFactor(BatchOperateVO batch) throws BusinessException;

  ImpacFactorVO[] queryByVO(ImpacFactorVO vo) throws BusinessException;
}
