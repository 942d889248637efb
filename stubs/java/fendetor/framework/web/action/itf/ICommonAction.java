// Stand-in for the ERP web container's action interface: what every web action implements.
package fendetor.framework.web.action.itf;

import fendetor.framework.web.container.IRequest;

public interface ICommonAction {

  /**
   * Handles one request of a page; the container sends the result back as JSON.
   */
  Object doAction(IRequest request);
}
