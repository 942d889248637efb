/*
 * Deletes pfxxsysconf records. The "pk_pfxxsysconf" list in the request JSON is cleared of blank
 * keys, and the remaining keys go to IWebPfxxSysConfService.delete in one call.
 */
package fendetor.web.fip.pfxxsysconf.action;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nc.vo.fip.pub.FipStringUtils;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.pfxxsysconf.IWebPfxxSysConfService;

public class PfxxsysconfDeleteAction implements ICommonAction {

  @Override
  public Object doAction(IRequest request) {
    String json = request.read();
    Map<String, Object> param = JsonFactory.create().fromJson(json, Map.class);
    try {
      // This is an unchecked cast; the JSON list is taken to hold strings.
      List<String> pks = (List<String>) param.get("pk_pfxxsysconf");
      // 将 “pk_pfxxsysconf” 空的删除
      Iterator<String> iter = pks.iterator();
      while (iter.hasNext()) {
        String pk = iter.next();
        if (FipStringUtils.isEmpty(pk)) {
          iter.remove();
        }
      }
      // If every key was blank, the service is not called.
      if (pks.size() > 0) {
        IWebPfxxSysConfService service = ServiceLocator.find(IWebPfxxSysConfService.class);
        service.delete(pks.toArray(new String[pks.size()]));
      }
    }
    catch (BusinessException e) {
      ExceptionUtils.wrapException(e);
    }

    return null;
  }

}
