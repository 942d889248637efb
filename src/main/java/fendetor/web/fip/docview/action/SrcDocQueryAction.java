/*
 * Ignores the request content and returns the document VO list from IDocViewListQuery. A
 * BusinessException is passed to wrapException, and null is returned if that call comes back.
 */
package fendetor.web.fip.docview.action;

import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.pubitf.fip.docview.IDocViewListQuery;

public class SrcDocQueryAction implements ICommonAction {

  @Override
  public Object doAction(IRequest request) {

    try {
      return ServiceLocator.find(IDocViewListQuery.class).getDocVOLst();
    }
    catch (BusinessException e) {
      ExceptionUtils.wrapException(e);
      return null;
    }

  }

}
