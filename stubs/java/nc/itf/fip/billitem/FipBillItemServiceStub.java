// Stand-in for FIP's bill-item service, over the stand-in database.
package nc.itf.fip.billitem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.attconfig.EntityAttributeConfigVO;
import nc.vo.fip.billitem.BillItemVO;
import nc.vo.pub.BusinessException;

public class FipBillItemServiceStub implements IFipBillItemService {

  @Override
  public BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException {
    return new BaseDAO().batchSave(batch);
  }

  @Override
  public BillItemVO[] queryByVO(BillItemVO vo) throws BusinessException {
    return new BaseDAO().retrieveByVO(vo);
  }

  /**
   * The items of all the bill types merged: one item a code, the first bill type's first; null
   * when there is none, as for no bill types.
   */
  @Override
  public BillItemVO[] queryByBillTypes(String[] billtypes) throws BusinessException {
    Map<String, BillItemVO> items = new LinkedHashMap<>();
    for (String billtype : billtypes == null ? new String[0] : billtypes) {
      for (BillItemVO item : new BaseDAO().retrieveByClause(BillItemVO.class, "pk_billtype = ? order by attrcode", billtype)) {
        items.putIfAbsent(item.getAttrcode(), item);
      }
    }
    return items.isEmpty() ? null : items.values().toArray(new BillItemVO[0]);
  }

  /** The items whose code the bill type's entity-attribute settings enable. */
  @Override
  public BillItemVO[] fiterBillItemsByAttCfg(String billtype, BillItemVO[] vos) throws BusinessException {
    List<String> enabled = new ArrayList<>();
    for (EntityAttributeConfigVO config : new BaseDAO().retrieveByClause(EntityAttributeConfigVO.class,
        "pk_billtype = ? and isenable = 'Y'", billtype)) {
      enabled.add(config.getAttrcode());
    }
    return Arrays.stream(vos).filter(vo -> enabled.contains(vo.getAttrcode())).toArray(BillItemVO[]::new);
  }
}
