/*
 * Copies bill mappings from the session's current group to other groups. The posted JSON map
 * supplies "pkArray" with mapping keys and "groupArray" with target groups. Both go to copyToGroup
 * together with the current pk_group.
 */
package fendetor.web.fip.billmapping.action;

import java.util.HashMap;
import java.util.List;

import nc.itf.fip.billmapping.IFipBillMappingService;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;

public class BillmappingCopyToGroupAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		try {
			String jsonStr = request.read();
			@SuppressWarnings("deprecation")
			IJson json = JsonFactory.create();
			@SuppressWarnings("unchecked")
			HashMap<String,Object> paramMap = (HashMap<String, Object>) json.fromJson(jsonStr, HashMap.class);
			String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
			// A null or empty body skips the copy. The action returns null in every case, so
			// success produces no payload.
			if(paramMap != null && paramMap.size() > 0){
				@SuppressWarnings("unchecked")
				List<String> groupList = (List<String>) paramMap.get("groupArray");
				@SuppressWarnings("unchecked")
				List<String> pkList = (List<String>) paramMap.get("pkArray");
				ServiceLocator.find(IFipBillMappingService.class).copyToGroup(pk_group,pkList,groupList);
			}
		} catch (Exception e) {
			// Any failure, including a ClassCastException from an unexpected JSON shape, goes to
			// wrapException.
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

}
