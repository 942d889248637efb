// Stand-in for FIP's voucher-attribute service, over the stand-in database.
package nc.itf.fip.voucherattrcfg;

import java.util.List;

import nc.bs.fip.pub.FipRowCopy;
import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.attconfig.EntityAttributeConfigVO;
import nc.vo.fip.voucherattrcfg.VoucherAttrVO;
import nc.vo.pub.BusinessException;

public class VoucherAttrCfgServiceStub implements IVoucherAttrCfgService {

  @Override
  public BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException {
    return new BaseDAO().batchSave(batch);
  }

  @Override
  public VoucherAttrVO[] queryByVO(VoucherAttrVO vo) throws BusinessException {
    return new BaseDAO().retrieveByVO(vo);
  }

  /** A voucher attribute for each entity attribute that has none yet. */
  @Override
  public void importAttrCfg(EntityAttributeConfigVO[] entityAttrs, VoucherAttrVO[] attrs) throws BusinessException {
    FipRowCopy.importNew(VoucherAttrVO.class, entityAttrs, attrs);
  }

  @Override
  public void copyToGroup(String pk_group, List<String> pks, List<String> groups) throws BusinessException {
    FipRowCopy.copyToGroup(VoucherAttrVO.class, pks, groups);
  }
}
