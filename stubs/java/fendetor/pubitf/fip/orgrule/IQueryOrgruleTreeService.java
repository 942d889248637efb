// Stand-in for FIP's bill-type tree service of the organisation rules.
package fendetor.pubitf.fip.orgrule;

import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.pub.BusinessException;

public interface IQueryOrgruleTreeService {

  ExtBillTypeVO[] getMenus() throws BusinessException;
}
