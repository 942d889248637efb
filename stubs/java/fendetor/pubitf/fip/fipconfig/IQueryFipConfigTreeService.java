// Stand-in for FIP's bill-type tree service of the bill-type configurations.
package fendetor.pubitf.fip.fipconfig;

import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.pub.BusinessException;

public interface IQueryFipConfigTreeService {

  ExtBillTypeVO[] getMenus() throws BusinessException;

  boolean issumboolean(String pk_group, String billtype) throws BusinessException;
}
