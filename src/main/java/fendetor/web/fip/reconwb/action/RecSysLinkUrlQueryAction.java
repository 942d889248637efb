/*
 * Reads moduleid, pk_reconsetting and isSrc from the JSON body and returns the report drill
 * service's link source info for them. Failures are wrapped, and null is returned if wrapping
 * returns.
 */
package fendetor.web.fip.reconwb.action;

import java.util.Map;

import nc.itf.fip.reconexe.IFIPReportDrillService;
import nc.vo.pub.lang.UFBoolean;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

public class RecSysLinkUrlQueryAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String json = request.read();

		Map<String, String> paramMap = JsonFactory.create().fromJson(json, Map.class);

		String moduleId = paramMap.get("moduleid");
		String pk_reconsetting = paramMap.get("pk_reconsetting");
		String isSrc = paramMap.get("isSrc");

		try {
			// The isSrc text is turned into a primitive boolean through UFBoolean before the call.
			return ServiceLocator.find(IFIPReportDrillService.class)
					.getLinkSrcInfo(moduleId,pk_reconsetting,UFBoolean.valueOf(isSrc).booleanValue());
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

}
