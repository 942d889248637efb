// Stand-in for the ERP's invocation context: the signed-in group of the request.
package nc.bs.framework.common;

import fendetor.framework.web.container.SessionContext;

public class InvocationInfoProxy {

  private static final InvocationInfoProxy INSTANCE = new InvocationInfoProxy();

  public static InvocationInfoProxy getInstance() {
    return INSTANCE;
  }

  public String getGroupId() {
    return SessionContext.getInstance().getClientInfo().getPk_group();
  }
}
