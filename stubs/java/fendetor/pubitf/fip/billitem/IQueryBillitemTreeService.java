// Stand-in for FIP's bill-type tree service of the bill items.
package fendetor.pubitf.fip.billitem;

import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.pub.BusinessException;

public interface IQueryBillitemTreeService {

  ExtBillTypeVO[] getMenus() throws BusinessException;

  String getBilltypevo(String billtype);
}
