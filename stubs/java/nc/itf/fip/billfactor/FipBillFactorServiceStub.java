// Stand-in for FIP's bill-factor service, over the stand-in database.
package nc.itf.fip.billfactor;

import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.billfactor.BillFactorVO;
import nc.vo.pub.BusinessException;

public class FipBillFactorServiceStub implements IFipBillFactorService {

  @Override
  public BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException {
    return new BaseDAO().batchSave(batch);
  }

  @Override
  public BillFactorVO[] queryByVO(BillFactorVO vo) throws BusinessException {
    return new BaseDAO().retrieveByVO(vo);
  }
}
