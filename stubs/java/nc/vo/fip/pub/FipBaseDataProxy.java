// Stand-in for FIP's base-data proxy: the systems of the stand-in database.
package nc.vo.fip.pub;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;
import nc.vo.sm.funcreg.ModuleVO;

public class FipBaseDataProxy {

  /** The systems that have bill types, in code order. */
  public static ModuleVO[] getAllFipSystemsFilterNoChild(String pk_group) throws BusinessException {
    return new BaseDAO().retrieveByClause(ModuleVO.class,
        "systypecode in (select systemcode from bd_billtype) order by systypecode");
  }
}
