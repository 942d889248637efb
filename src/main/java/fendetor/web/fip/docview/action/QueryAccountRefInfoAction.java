/*
 * Binds the request JSON to an AccountRefDTO and returns the account reference info that
 * IDocViewListQuery finds for it. A BusinessException is handed to ExceptionUtils.wrapException,
 * with null returned after it.
 */
package fendetor.web.fip.docview.action;

import nc.vo.pub.BusinessException;

import fendetor.dto.fip.docview.AccountRefDTO;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.docview.IDocViewListQuery;

public class QueryAccountRefInfoAction implements ICommonAction {

  @Override
  public Object doAction(IRequest request) {
    String parameter = request.read();
    IJson json = JsonFactory.create();

    AccountRefDTO param = json.fromJson(parameter, AccountRefDTO.class);

    try {
      return ServiceLocator.find(IDocViewListQuery.class).getAccountRefInfo(param);
    }
    catch (BusinessException e) {
      ExceptionUtils.wrapException(e);
      // Reached only if wrapException returns; it gives this path the value every path of the
      // method must return.
      return null;
    }
  }

}
