/*
 * Finds which tab of the transfer-template formula editor should open first for a selected row.
 * The JSON body is read as a map holding the candidate tab names, target bill type, entity id,
 * owner entity id and attribute name, and the transtemplate service picks the tab. The reply is a
 * map with a single "firstTabName" entry, or an empty map when the service finds none.
 */
package fendetor.web.fip.transtemplate.action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.transtemplate.ITransTemplateService;

/**
 * 根据编辑公式中的选中行，匹配转账模板公式编辑界面的第一个页签
 * 
 * 
 */
public class FormulaTabLocationAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String json = request.read();
		Map<String, Object> paraMap = JsonFactory.create().fromJson(json, Map.class);
		try {
			// The request must carry "tabNames" as a JSON array; its elements are copied into a
			// String array for the service.
			String[] tabNames = ((List<?>) paraMap.get("tabNames")).toArray(new String[0]);
			String des_billtype = (String) paraMap.get("des_billtype");
			String entityID = (String) paraMap.get("entityID");
			String ownerEntityID = (String) paraMap.get("ownerEntityID");
			String attrName = (String) paraMap.get("attrName");
			Map<String, String> tabMap = new HashMap<String, String>();

			ITransTemplateService service = ServiceLocator.find(ITransTemplateService.class);
			String tabName = service.locateFirstTabName(tabNames, des_billtype, entityID, ownerEntityID, attrName);
			if (tabName != null) {
				tabMap.put("firstTabName", tabName);
			}
			return tabMap;
		} catch (BusinessException ex) {
			ExceptionUtils.wrapException(ex);
		}
		// Reached only after a BusinessException has been passed to wrapException.
		return null;
	}

}
