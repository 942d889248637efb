// Stand-in for FIP's module query service of the web pages.
package fendetor.pubitf.fip.fippub;

import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;

public interface IWebModuleQueryService {

  SuperVO[] doQuerFipBilltypes(String pk_group) throws BusinessException;
}
