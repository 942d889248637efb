// Stand-in for FIP's bill-mapping service.
package nc.itf.fip.billmapping;

import java.util.List;

import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.billitem.BillItemVO;
import nc.vo.fip.billmapping.BillMappingVO;
import nc.vo.pub.BusinessException;

public interface IFipBillMappingService {

  BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException;

  BillMappingVO[] queryByVO(BillMappingVO vo) throws BusinessException;

  BillMappingVO[] queryBillMappingByVO(BillMappingVO vo) throws BusinessException;

  void importBillItem(BillItemVO[] items, BillMappingVO[] mappings) throws BusinessException;

  void copyToGroup(String pk_group, List<String> pks, List<String> groups) throws BusinessException;
}
