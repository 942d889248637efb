// Stand-in for FIP's bill-type tree service of the bill items, over the stand-in database.
package fendetor.pubitf.fip.billitem;

import nc.bs.fip.pub.FipMenuQuery;
import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;

public class QueryBillitemTreeServiceStub implements IQueryBillitemTreeService {

  @Override
  public ExtBillTypeVO[] getMenus() throws BusinessException {
    return FipMenuQuery.getMenus();
  }

  /** The system of the bill type, null when there is no such bill type. */
  @Override
  public String getBilltypevo(String billtype) {
    try {
      BilltypeVO[] vos = new BaseDAO().retrieveByClause(BilltypeVO.class, "pk_billtypecode = ?", billtype);
      return vos.length == 0 ? null : vos[0].getSystemcode();
    }
    catch (BusinessException e) {
      throw new IllegalStateException(e);
    }
  }
}
