/*
 * Copies the selected class definitions from their source org to one or more target orgs. The
 * comma-separated pagecode chooses the service call: its third field is the target bill type. For
 * "CM02" with exactly five fields, the fifth names a destination book passed to
 * copyByOrgAndDesaccbook; in every other case copyByOrg is used. The action always returns null.
 */
package fendetor.web.fip.classdef.action;

import nc.itf.fip.classdef.IClassDefService;
import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

public class ClassdefCopyAddAction
  implements ICommonAction
{
  public Object doAction(IRequest request)
  {
    try
    {
      String requestBody = request.read();
      IJson json = JsonFactory.create();
      QryAndSaveInfoVos info = 
        json.fromJson(requestBody, QryAndSaveInfoVos.class);
      
      String pagecode = info.getPagecode();
      // Example: "a,b,CM02,d,bk1" gives bill type CM02 and, having five parts, destination book
      // bk1. A pagecode with fewer than three parts throws ArrayIndexOutOfBoundsException.
      String[] paramInfo = pagecode.split(",");
      String des_billtype = paramInfo[2];
      
      ClassDefineVO[] classDefineVOs = info.getClassDefineVO();
      // The source org and the targets come from the first row only. The targets are its
      // comma-separated pk_org_to_copy, and desorg stays null when that value is absent.
      String srcorg = classDefineVOs[0].getPk_org();
      String[] desorg = null;
      String pkOrg2Copy = classDefineVOs[0].getPk_org_to_copy();
      if(pkOrg2Copy != null)
        desorg = pkOrg2Copy.split(",");
      String[] pk_classdef = new String[classDefineVOs.length];
      for (int i = 0; i < classDefineVOs.length; i++) {
        pk_classdef[i] = classDefineVOs[i].getPk_classdef();
      }
      IClassDefService service = ServiceLocator.find(IClassDefService.class);
      if ("CM02".equals(des_billtype) && paramInfo.length==5) {
        String des_accbook = paramInfo[4];
        service.copyByOrgAndDesaccbook(srcorg, desorg, pk_classdef, des_accbook);
      }
      else {
        service.copyByOrg(srcorg, desorg, pk_classdef);
      }
    } catch (BusinessException e) {
      ExceptionUtils.wrapException(e.getMessage(), e);
    }
    
    return null;
  }
}
