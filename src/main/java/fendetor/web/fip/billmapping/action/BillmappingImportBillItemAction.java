/*
 * Imports bill items into the bill mappings of one bill type. It reads "billtype" from the posted
 * JSON map and loads every bill item of that type. It also loads the current group's existing
 * mappings for the same type. Both arrays go to importBillItem, and the action always returns
 * null.
 */
package fendetor.web.fip.billmapping.action;

import java.util.HashMap;

import nc.itf.fip.billitem.IFipBillItemService;
import nc.itf.fip.billmapping.IFipBillMappingService;
import nc.vo.fip.billitem.BillItemVO;
import nc.vo.fip.billmapping.BillMappingVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;

public class BillmappingImportBillItemAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		try {
			String jsonStr = request.read();
			@SuppressWarnings("deprecation")
			IJson json = JsonFactory.create();
			@SuppressWarnings("unchecked")
			HashMap<String,Object> paramMap = (HashMap<String, Object>) json.fromJson(jsonStr, HashMap.class);
			String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
			// A null or empty body does nothing. A map without "billtype" still runs both queries,
			// with a null bill type.
			if(paramMap != null && paramMap.size() > 0){
				String billtype = (String) paramMap.get("billtype");
				BillItemVO itemVO = new BillItemVO();
				itemVO.setPk_billtype(billtype);
				// The item query is filtered only by bill type. The mapping query below is
				// filtered by both bill type and the session group, so the import compares global
				// items against one group's mappings.
				BillItemVO[] itemVOs = ServiceLocator.find(IFipBillItemService.class).queryByVO(itemVO);
				BillMappingVO mappingVO = new BillMappingVO();
				mappingVO.setPk_billtype(billtype);
				mappingVO.setPk_group(pk_group);
				BillMappingVO[] mappingVOs = ServiceLocator.find(IFipBillMappingService.class).queryByVO(mappingVO);
				ServiceLocator.find(IFipBillMappingService.class).importBillItem(itemVOs,mappingVOs);
			}
		} catch (Exception e) {
			// Exceptions from parsing, querying or importing go to wrapException. Otherwise null
			// is returned.
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

}
