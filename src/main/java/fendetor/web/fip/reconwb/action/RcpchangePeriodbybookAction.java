/*
 * Passes the whole JSON body as a map to the reconciliation work service's period-by-book lookup
 * and returns the HashMap it produces. A BusinessException is rethrown unchecked, so this action
 * has no null fallback.
 */
package fendetor.web.fip.reconwb.action;

import java.util.HashMap;
import java.util.Map;

import nc.itf.fip.reconwork.IReconWorkService;
import nc.vo.pub.BusinessException;

import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

public class RcpchangePeriodbybookAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		String json = request.read();
		HashMap<String, Object> map;
		Map<String, Object> paramMap = JsonFactory.create().fromJson(json, Map.class);
		IReconWorkService iReconWorkService = ServiceLocator.find(IReconWorkService.class);
		try {
			map = iReconWorkService.getPeriodbybook(paramMap);
		} catch (BusinessException e) {
			// Rethrowing here is also what leaves map definitely assigned at the return.
			throw new RuntimeException(e);
		}
		return map;
	}

}
