/*
 * Looks up the bill registration for the session user's group and the posted des_billtype, and
 * returns its org entity id when a non-empty module is posted, otherwise its class entity id, or
 * null when no registration exists.
 */
package fendetor.web.fip.classdef.action;

import java.util.Map;

import nc.vo.fip.billregister.BillRegisterVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.classdef.IWebModuleClassdefService;

public class beanIdAction implements ICommonAction {

	@SuppressWarnings("unchecked")
	@Override
	public Object doAction(IRequest request) {

		String requestJson = request.read();
		
		IJson json = JsonFactory.create();
		try {
			// The body is read as a flat JSON object whose values are taken to be strings; keys
			// that are absent give null from the map.
			Map<String,String> map = (Map<String,String>)json.fromJson(requestJson, Map.class);
			
			String des_billtype = map.get("des_billtype");
			
			String module = map.get("module");
			
			// The group comes from the session's client info, so the same request can resolve
			// differently for users in different groups.
			String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
			
			BillRegisterVO billRegisterVOd = ServiceLocator.find(IWebModuleClassdefService.class)
					.getBillRegisterInfoWeb(pk_group, des_billtype);
			
			String desdoctyped = null;
			
			// Both null and empty module select the class entity id branch; for example, module ""
			// with a registration present returns getClass_entity_id().
			if(module != null && !"".equals(module)){
				desdoctyped = 	billRegisterVOd == null?null:billRegisterVOd.getOrg_entity_id();
			}else{
				desdoctyped = 	billRegisterVOd == null?null:billRegisterVOd.getClass_entity_id();
			}
			
			return desdoctyped;
			
		} catch (BusinessException e) {
			// A business failure during lookup is handed to the wrapper; the null below is reached
			// only if wrapException returns without throwing.
			ExceptionUtils.wrapException(e.getMessage(), e);
		}
		return null;
	}

}
