/*
 * Reads a JSON map and chooses a bean ID from its "fun_type" entry. It returns the ClientMsgDTO
 * that IDocViewListQuery supplies for that bean ID; a BusinessException is passed to
 * ExceptionUtils.wrapException.
 */
package fendetor.web.fip.docview.action;

import java.util.HashMap;
import java.util.Map;

import nc.vo.pub.BusinessException;

import fendetor.dto.fip.docview.ClientMsgDTO;
import fendetor.dto.fip.docview.DocViewFun2BeanIDEnum;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.docview.IDocViewListQuery;

/**
 * 获取下游客户端传来的信息
 */
@SuppressWarnings("unchecked")
public class LoadContextAction implements ICommonAction {

  public Object doAction(IRequest request) {

    String parameter = request.read();

    IJson json = JsonFactory.create();

    Map<String, String> param = json.fromJson(parameter, HashMap.class);

    String fun_type = param.get("fun_type");

    String beanID;

    // Only the exact value "accasoa" selects the ACCASOA bean ID; any other value, including an
    // absent fun_type (null), falls back to the FACTORASOA bean ID.
    if ("accasoa".equals(fun_type)) {
      beanID = DocViewFun2BeanIDEnum.FUN_TYPE_ACCASOA.getCode();
    }
    else {
      beanID = DocViewFun2BeanIDEnum.FUN_TYPE_FACTORASOA.getCode();
    }

    // Starts as an empty DTO and is replaced by whatever the service returns when the call
    // succeeds, including null.
    ClientMsgDTO result = new ClientMsgDTO();

    try {
      result = ServiceLocator.find(IDocViewListQuery.class).getClientInfo(beanID);
    }
    catch (BusinessException e) {
      ExceptionUtils.wrapException(e);
    }
    return result;
  }
}
