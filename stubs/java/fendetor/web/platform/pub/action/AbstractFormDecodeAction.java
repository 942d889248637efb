// Stand-in for the ERP's action of a form post (a download or an upload): the request's JSON comes as the form field "param", or as the body.
package fendetor.web.platform.pub.action;

import java.util.Map;

import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;

public abstract class AbstractFormDecodeAction implements ICommonAction {

  public abstract Object excute(String param, IRequest request);

  @Override
  public Object doAction(IRequest request) {
    Map<String, String[]> form = request.readParameters();
    String param = form != null && form.get("param") != null ? form.get("param")[0] : request.read();
    return excute(param == null || param.isBlank() ? "{}" : param, request);
  }
}
