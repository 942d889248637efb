// Stand-in for the platform's apps related to a bill type.
package fendetor.putitf.riart.billtype;

import java.util.Map;

import nc.vo.pub.BusinessException;

public interface IBillRelatedAppService {

  Map<String, String> queryRelatedAppInfo(String billtype, int apptype, boolean isList) throws BusinessException;
}
