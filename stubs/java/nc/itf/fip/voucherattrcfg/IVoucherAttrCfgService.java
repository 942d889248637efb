// Stand-in for FIP's voucher-attribute service.
package nc.itf.fip.voucherattrcfg;

import java.util.List;

import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.attconfig.EntityAttributeConfigVO;
import nc.vo.fip.voucherattrcfg.VoucherAttrVO;
import nc.vo.pub.BusinessException;

public interface IVoucherAttrCfgService {

  BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException;

  VoucherAttrVO[] queryByVO(VoucherAttrVO vo) throws BusinessException;

  void importAttrCfg(EntityAttributeConfigVO[] entityAttrs, VoucherAttrVO[] attrs) throws BusinessException;

  void copyToGroup(String pk_group, List<String> pks, List<String> groups) throws BusinessException;
}
