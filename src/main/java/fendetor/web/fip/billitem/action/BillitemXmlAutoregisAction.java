/*
 * Registers a bill item: attrname and attrcode are read from the JSON body, set on a new
 * BillItemVO, and the VO is passed to IBillitemXmlRegistService.xmlAutoregis. The client gets null
 * back.
 */
package fendetor.web.fip.billitem.action;

import java.util.HashMap;
import java.util.Map;

import nc.vo.fip.billitem.BillItemVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.billitem.IBillitemXmlRegistService;

public class BillitemXmlAutoregisAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		String parameter = request.read();
		IJson json = JsonFactory.create();
		try{
			Map<String, String> param = (Map<String, String>) json.fromJson(parameter, HashMap.class);
			String attrname = param.get("attrname");
			String attrcode = param.get("attrcode");
			BillItemVO vo = new BillItemVO();
			// The attrcode value is stored as the bill type key, not as an attribute code.
			vo.setPk_billtype(attrcode);
			vo.setAttrname(attrname);
			if(vo != null){
				IBillitemXmlRegistService service = ServiceLocator.find(IBillitemXmlRegistService.class);
				service.xmlAutoregis(vo);
			}
		}catch (Exception e) {
			// Failures in parsing or registration go to ExceptionUtils.wrapException instead of
			// into the result.
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

}
