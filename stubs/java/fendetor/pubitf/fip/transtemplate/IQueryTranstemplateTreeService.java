// Stand-in for FIP's bill-type tree service of the transfer templates.
package fendetor.pubitf.fip.transtemplate;

import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.pub.BusinessException;

public interface IQueryTranstemplateTreeService {

  ExtBillTypeVO[] getMenusByType(String type) throws BusinessException;
}
