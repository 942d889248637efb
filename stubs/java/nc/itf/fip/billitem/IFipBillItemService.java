// Stand-in for FIP's bill-item service.
package nc.itf.fip.billitem;

import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.billitem.BillItemVO;
import nc.vo.pub.BusinessException;

public interface IFipBillItemService {

  BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException;

  BillItemVO[] queryByVO(BillItemVO vo) throws BusinessException;

  BillItemVO[] queryByBillTypes(String[] billtypes) throws BusinessException;

  BillItemVO[] fiterBillItemsByAttCfg(String billtype, BillItemVO[] vos) throws BusinessException;
}
