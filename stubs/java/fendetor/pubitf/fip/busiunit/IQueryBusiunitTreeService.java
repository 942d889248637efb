// Stand-in for FIP's bill-type tree service of the business-unit rules.
package fendetor.pubitf.fip.busiunit;

import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.pub.BusinessException;

public interface IQueryBusiunitTreeService {

  ExtBillTypeVO[] getMenus() throws BusinessException;
}
