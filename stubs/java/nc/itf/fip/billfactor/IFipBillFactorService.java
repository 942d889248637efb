// Stand-in for FIP's bill-factor service.
package nc.itf.fip.billfactor;

import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.billfactor.BillFactorVO;
import nc.vo.pub.BusinessException;

public interface IFipBillFactorService {

  BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException;

  BillFactorVO[] queryByVO(BillFactorVO vo) throws BusinessException;
}
