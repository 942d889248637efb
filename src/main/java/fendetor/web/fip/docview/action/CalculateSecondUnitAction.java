/*
 * Reads a JSON body holding pk_org and setOrg strings and returns the boolean answer of the
 * isUse2ndOrg query for that pair. A BusinessException is passed to ExceptionUtils.wrapException,
 * and if that call returns, the action answers false.
 */
package fendetor.web.fip.docview.action;

import java.util.HashMap;
import java.util.Map;

import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.docview.IDocViewListQuery;

public class CalculateSecondUnitAction implements ICommonAction {

	public CalculateSecondUnitAction() {
	}

	@Override
	public Object doAction(IRequest request) {
		String parameter = request.read();
		IJson json = JsonFactory.create();
		// A key absent from the JSON gives null here, and that null is passed to the query
		// unchanged.
		Map<String, String> param = json.fromJson(parameter, HashMap.class);
		String pk_org = param.get("pk_org");
		String setOrg = param.get("setOrg");
		try {
			return ServiceLocator.find(IDocViewListQuery.class).isUse2ndOrg(pk_org, setOrg);
		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}
		return false;
	}
}
