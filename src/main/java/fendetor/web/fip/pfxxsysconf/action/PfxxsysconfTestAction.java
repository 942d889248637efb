/*
 * Tests the connection of one stored pfxxsysconf record. The "pk" key from the request JSON
 * selects the VO, IPfxxSysConfManageService.testConnection checks it, and a false result becomes a
 * localized BusinessException.
 */
package fendetor.web.fip.pfxxsysconf.action;

import java.util.Map;

import nc.pubitf.fip.pfxxsysconf.IPfxxSysConfManageService;
import nc.pubitf.fip.pfxxsysconf.IPfxxSysConfQueryService;
import nc.vo.fip.pfxxsysconf.PfxxSysConfVO;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

public class PfxxsysconfTestAction implements ICommonAction {

  @Override
  public Object doAction(IRequest request) {
    String json = request.read();
    Map<String, String> param = JsonFactory.create().fromJson(json, Map.class);
    String pk = param.get("pk");
    try {
      PfxxSysConfVO vo = ServiceLocator.find(IPfxxSysConfQueryService.class).queryPfxxSysConfVO(pk);
      // If no record matches, nothing is tested and the action returns null.
      if(vo != null){
        boolean success = ServiceLocator.find(IPfxxSysConfManageService.class).testConnection(vo);
        if(!success){
          // This is thrown inside the try block, so it is caught just below and handed to
          // wrapException.
          throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("pfxxsysconf", "pfxxsysconf0003"));
        }
      }
    }
    catch (BusinessException e) {
      ExceptionUtils.wrapException(e);
    }

    return null;
  }

}
