// Stand-in for FIP's bill-type tree service of the entity-attribute settings.
package fendetor.pubitf.fip.attconfig;

import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.pub.BusinessException;

public interface IQueryAttConfigTreeService {

  ExtBillTypeVO[] getMenus() throws BusinessException;
}
