// Stand-in for FIP's bill-type menus, shared by the tree services: the modules, bill types and transaction types of the stand-in database.
package nc.bs.fip.pub;

import java.util.ArrayList;
import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;
import nc.vo.pub.billtype.BilltypeVO;
import nc.vo.sm.funcreg.ModuleVO;

public class FipMenuQuery {

  /** The systems, then the bill types and transaction types, in code order. */
  public static ExtBillTypeVO[] getMenus() throws BusinessException {
    BaseDAO dao = new BaseDAO();
    List<SuperVO> items = new ArrayList<>(List.of(dao.retrieveByClause(ModuleVO.class, "1=1 order by systypecode")));
    items.addAll(List.of(dao.retrieveByClause(BilltypeVO.class, "1=1 order by pk_billtypecode")));
    return items.stream().map(ExtBillTypeVO::new).toArray(ExtBillTypeVO[]::new);
  }
}
