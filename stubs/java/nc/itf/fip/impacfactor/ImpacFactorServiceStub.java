// Stand-in for FIP's analysis-factor service, over the stand-in database.
package nc.itf.fip.impacfactor;

import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.impacfactor.ImpacFactorVO;
import nc.vo.pub.BusinessException;
import nc.vo.sm.funcreg.ModuleVO;

public class ImpacFactorServiceStub implements IImpacFactorService {

  /** The modules, in code order. */
  @Override
  public ModuleVO[] getMenus() throws BusinessException {
    return new BaseDAO().retrieveByClause(ModuleVO.class, "1=1 order by systypecode");
  }

  @Override
  public BatchOperateVO batchSaveImpacFactor(BatchOperateVO batch) throws BusinessException {
    return new BaseDAO().batchSave(batch);
  }

  @Override
  public ImpacFactorVO[] queryByVO(ImpacFactorVO vo) throws BusinessException {
    return new BaseDAO().retrieveByVO(vo);
  }
}
