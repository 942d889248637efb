/*
 * Builds the menu tree of systems and bill types for the transfer template page. The "pk_group"
 * value from the JSON body is passed to IQueryTranstemplateTreeService.getMenusByType. The
 * returned ExtBillTypeVO array is wrapped in TranstemplateNodeWapper with a TradeTypeTreeBuilder,
 * and the resulting tree is returned.
 */
package fendetor.web.fip.transtemplate.action;

import java.util.Map;

import nc.vo.fip.pub.ExtBillTypeVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.transtemplate.IQueryTranstemplateTreeService;
import fendetor.web.fip.tree.TradeTypeTreeBuilder;

public class TranstemplateTreeAction implements ICommonAction {

	@SuppressWarnings("unchecked")
	public Object doAction(IRequest request) {
		String json = request.read();
		Map<String, Object> paraMap = JsonFactory.create().fromJson(json, Map.class);
		try {
			// The "pk_group" entry is passed to the service as its type argument, and any value
			// that is not a String fails this cast.
			String type = (String) paraMap.get("pk_group");
			IQueryTranstemplateTreeService service = ServiceLocator.find(IQueryTranstemplateTreeService.class);
			ExtBillTypeVO[] ebtVo = service.getMenusByType(type);
			return new TranstemplateNodeWapper(ebtVo, new TradeTypeTreeBuilder()).getTree();
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}

		// Reached only after an exception has been handed to ExceptionUtils.wrapException; success
		// returns from inside the try block.
		return null;
	}

}
