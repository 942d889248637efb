/*
 * Loads the menu modules from the impact-factor service and returns them as the tree built by
 * ImpacfactorNodeWapper.
 */
package fendetor.web.fip.impacfactor.action;

import nc.itf.fip.impacfactor.IImpacFactorService;
import nc.vo.sm.funcreg.ModuleVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;

public class MenuTreeInitAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		try {
			IImpacFactorService service = ServiceLocator.find(IImpacFactorService.class);
			ModuleVO[] vos = service.getMenus();
			return new ImpacfactorNodeWapper(vos).getTree();
		} catch (Exception ex) {
			// Any failure goes to wrapException; null is returned only if that call returns.
			ExceptionUtils.wrapException(ex);
		}
		return null;		
	}
}
