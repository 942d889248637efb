// Stand-in for FIP's bill-mapping service, over the stand-in database.
package nc.itf.fip.billmapping;

import java.util.List;

import nc.bs.fip.pub.FipRowCopy;
import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.billitem.BillItemVO;
import nc.vo.fip.billmapping.BillMappingVO;
import nc.vo.pub.BusinessException;

public class FipBillMappingServiceStub implements IFipBillMappingService {

  @Override
  public BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException {
    return new BaseDAO().batchSave(batch);
  }

  @Override
  public BillMappingVO[] queryByVO(BillMappingVO vo) throws BusinessException {
    return new BaseDAO().retrieveByVO(vo);
  }

  @Override
  public BillMappingVO[] queryBillMappingByVO(BillMappingVO vo) throws BusinessException {
    return queryByVO(vo);
  }

  /** A mapping for each bill item that is not mapped yet. */
  @Override
  public void importBillItem(BillItemVO[] items, BillMappingVO[] mappings) throws BusinessException {
    FipRowCopy.importNew(BillMappingVO.class, items, mappings);
  }

  @Override
  public void copyToGroup(String pk_group, List<String> pks, List<String> groups) throws BusinessException {
    FipRowCopy.copyToGroup(BillMappingVO.class, pks, groups);
  }
}
