// Stand-in for FIP's base-data proxy: the systems of the stand-in database.
package nc.vo.fip.pub;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;
import nc.vo.sm.funcreg.ModuleVO;

public class FipBaseDataProxy {

  /** The systems that have bill types, in code order. */
  public static ModuleVO[] getAllFipSystemsFilterNoChild(String pk_group) throws BusinessException {
    return new BaseDAO().retrieveByClause(ModuleVO.class,
        "systypecode in (select systemcode from bd_billtype) order by systypecode");
  }

  /** The bill or transaction type of the code, null when there is none. */
  public static BilltypeVO getBilltype(String pk_group, String billtypecode) throws BusinessException {
    BilltypeVO[] vos = new BaseDAO().retrieveByClause(BilltypeVO.class, "pk_billtypecode = ?", billtypecode);
    return vos.length == 0 ? null : vos[0];
  }
}
