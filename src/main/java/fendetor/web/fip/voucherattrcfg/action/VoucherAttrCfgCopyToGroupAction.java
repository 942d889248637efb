/*
 * Copies voucher attribute configurations between groups on request. The JSON body is parsed into
 * a map, and its pkArray and groupArray lists are passed with the session's group to the service's
 * copyToGroup. Nothing is sent back; the method returns null.
 */
package fendetor.web.fip.voucherattrcfg.action;

import java.util.HashMap;
import java.util.List;

import nc.itf.fip.voucherattrcfg.IVoucherAttrCfgService;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;

public class VoucherAttrCfgCopyToGroupAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		try {
			// 获取参数
			String paramJson = request.read();
			IJson json = JsonFactory.create();
			@SuppressWarnings("unchecked")
			HashMap<String, Object> paramMap = (HashMap<String, Object>) json.fromJson(paramJson, HashMap.class);
			String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
			// A null or empty map skips the service call, while a map lacking either key still
			// calls it, with null for that list.
			if (paramMap != null && paramMap.size() > 0) {
				@SuppressWarnings("unchecked")
				List<String> groupList = (List<String>) paramMap.get("groupArray");
				@SuppressWarnings("unchecked")
				List<String> pkList = (List<String>) paramMap.get("pkArray");
				ServiceLocator.find(IVoucherAttrCfgService.class).copyToGroup(pk_group, pkList, groupList);
			}
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

}
