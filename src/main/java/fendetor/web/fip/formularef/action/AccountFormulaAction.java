/*
 * Returns the formula type list from the org-rule formula service and ignores the request. No try
 * block is used, so anything the service throws reaches the caller.
 */
package fendetor.web.fip.formularef.action;

import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.pubitf.fip.orgrule.IOrgruleFormulaService;

public class AccountFormulaAction implements ICommonAction {
    @Override
    public Object doAction(IRequest request) {
        return ServiceLocator.find(IOrgruleFormulaService.class).getFormulaType();
    }
}
