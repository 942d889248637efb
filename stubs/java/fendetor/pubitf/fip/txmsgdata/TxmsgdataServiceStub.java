// Stand-in for FIP's tax-message service: the link to the source bills of tax bills, from the bill types of the stand-in database.
package fendetor.pubitf.fip.txmsgdata;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.txbill.TXBillVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;

public class TxmsgdataServiceStub implements ITxmsgdataService {

  /**
   * The source bills of the tax bills, which share the first one's source bill type: "scene" is
   * that bill type's system, "appcode" its node, "pks" the source bills and "url" the node's
   * page of them.
   */
  @Override
  public Object querySrcBill4TxBill(TXBillVO[] txbills) throws BusinessException {
    String billtype = txbills[0].getSrc_billtype();
    BilltypeVO[] types = new BaseDAO().retrieveByClause(BilltypeVO.class, "pk_billtypecode = ?", billtype);
    if (types.length == 0) {
      throw new BusinessException("source bill type not found: " + billtype);
    }
    Set<String> pks = new LinkedHashSet<>();
    for (TXBillVO txbill : txbills) {
      pks.add(txbill.getSrc_billid());
    }
    Map<String, Object> result = new HashMap<>();
    result.put("scene", types[0].getSystemcode());
    result.put("appcode", types[0].getNodecode());
    result.put("pks", pks);
    result.put("url", "/" + types[0].getNodecode() + "?status=browse&id=" + String.join(",", pks));
    return result;
  }
}
