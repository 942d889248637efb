/*
 * Reads the selected operating-log rows from the grid request and passes them to
 * ILinkSrcByDesService.linkSrcApp, returning the map that service builds.
 */
package fendetor.web.fip.generate.action;

import java.util.Map;

import nc.itf.fip.opreatinglog.ILinkSrcByDesService;
import nc.vo.fip.operatinglogs.OperatingLogVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

/**
 * @description
 *              <p>
 *              Fip_获取下游单据的上游单据
 *              </p>
 */
public class ToGatheringPageAction implements ICommonAction {
    @Override
    public Object doAction(IRequest request) {
        GridOperator operator = new GridOperator();
        OperatingLogVO[] vos;
        Map<String, Object> resMap = null;
        try {
            // The session appcode is set before the rows are read, matching the other actions in
            // this package.
            SessionContext.getInstance().setAppcode("10170410");
            vos = (OperatingLogVO[]) operator.toVos(request);

            ILinkSrcByDesService service = ServiceLocator.find(ILinkSrcByDesService.class);
            // resMap stays null if conversion or the service call fails, so null is returned once
            // wrapException returns.
            resMap = service.linkSrcApp(vos);
        } catch (Exception e) {
            ExceptionUtils.wrapException(e);
        }
        return resMap;
    }
}
