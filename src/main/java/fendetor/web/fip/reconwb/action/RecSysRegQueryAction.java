/*
 * Returns reconciliation system registration data for the requested module IDs. When onlySystem
 * parses as true it returns only the systems; otherwise it returns systems with an amount-type
 * map, which also uses othermoduleid. Failures are wrapped, and null is returned if wrapping
 * returns.
 */
package fendetor.web.fip.reconwb.action;

import java.util.Map;

import nc.vo.pub.lang.UFBoolean;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.web.fip.reconwb.utils.ReconSystemUtil;

public class RecSysRegQueryAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String json = request.read();

		Map<String, String> paramMap = JsonFactory.create().fromJson(json, Map.class);

		String moduleId = paramMap.get("moduleid");
		String onlySystem = paramMap.get("onlySystem");
		String otherModuleId = paramMap.get("othermoduleid");
		String[] moduleIds = null;
		// An empty or absent moduleid leaves moduleIds null, and it is passed on as null to either
		// branch.
		if(StringUtils.isNotEmpty(moduleId)) {
			moduleIds = moduleId.split(",");
		}
		String isSrc = paramMap.get("isSrc");

		try {
			 // A blank or false onlySystem falls through to the amount-type branch.
			 if(StringUtils.isNotBlank(onlySystem) && UFBoolean.valueOf(onlySystem).booleanValue()) {
				// This branch splits isSrc on commas, for example "Y,N" into ["Y", "N"], and
				// ignores othermoduleid; isSrc must be present here.
				return ReconSystemUtil.getOnlyReconSystem(moduleIds,isSrc.split(","));
			}
			// This branch passes isSrc as the raw string, together with othermoduleid.
			return ReconSystemUtil.getReconSystemsWithAmtTypeMap(moduleIds,isSrc,otherModuleId);
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

}
