/*
 * Reads srcSysFlag and tarPageFlag from the JSON body and returns the application info map that
 * the bill query service resolves for that source system and target page.
 */
package fendetor.web.fip.reconwb.action;

import java.util.HashMap;
import java.util.Map;

import nc.pubitf.fip.service.IFipBillQueryService;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

public class BillLinkFipPageQueryAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String json = request.read();

		Map<String, String> paramMap = JsonFactory.create().fromJson(json, Map.class);

		// Starting from an empty map means a BusinessException that is wrapped without rethrowing
		// yields an empty map, not null.
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			String srcSystemFlag = paramMap.get("srcSysFlag");
			String targetPageFlag = paramMap.get("tarPageFlag");
			IFipBillQueryService service = ServiceLocator.find(IFipBillQueryService.class);
			map = service.queryFipAppInfoBySrc(srcSystemFlag, targetPageFlag);
		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e.getMessage(), e);
		}
		return map;
	}

}
