// Stand-in for FIP's interface to the source modules.
package nc.itf.fip.opreatinglog;

import java.util.Map;

import nc.vo.pub.BusinessException;

public interface IFipInterfaceService {

  Map<String, Object> getPreviewVocherService(String pk_group, String srcbilltype, Map<String, Object> param)
      throws BusinessException;
}
