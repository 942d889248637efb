// Stand-in for FIP's module service.
package nc.itf.fip.pub;

import java.util.Map;

import nc.vo.pub.BusinessException;

public interface IModuleService {

  Map<String, String> getBillTypeByModuleIds(String[] moduleIds) throws BusinessException;
}
