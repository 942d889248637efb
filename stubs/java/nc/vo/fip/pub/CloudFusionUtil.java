// Stand-in for FIP's cloud-fusion helper: a system that is not a module of this ERP belongs to another product.
package nc.vo.fip.pub;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;
import nc.vo.sm.funcreg.ModuleVO;

public class CloudFusionUtil {

  /** Whether the system is no module of this ERP (a third-party or cloud product). */
  public static boolean isNotNCCProduct(String systemcode) {
    try {
      return new BaseDAO().retrieveByClause(ModuleVO.class, "systypecode = ?", systemcode).length == 0;
    }
    catch (BusinessException e) {
      throw new IllegalStateException(e);
    }
  }
}
