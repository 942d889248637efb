/*
 * Loads the menu entries from the attconfig tree service and returns the tree that
 * AttconfigNodeWapper builds from them.
 */
package fendetor.web.fip.attconfig.action;

import nc.vo.fip.pub.ExtBillTypeVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.pubitf.fip.attconfig.IQueryAttConfigTreeService;

/*交易类型菜单初始化
 */
public class TreeMenuInitAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		try {
			IQueryAttConfigTreeService service = ServiceLocator.find(IQueryAttConfigTreeService.class);
			ExtBillTypeVO[] ebtVo = service.getMenus();
			return new AttconfigNodeWapper(ebtVo).getTree();
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		// This is reached only when wrapException returns instead of throwing.
		return null;
	}
}
