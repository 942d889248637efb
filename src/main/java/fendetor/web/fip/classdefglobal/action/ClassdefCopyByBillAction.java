/*
 * Copies the class definitions selected in a grid to another bill type. The request carries a
 * "datas" array of grid rows and a "des_billtype" string. The primary key of each row is read from
 * data.values.pk_classdef.value into an array parallel to the rows. The array and the target bill
 * type go to the class-definition service's copyByBill. Nothing is returned on success.
 */
package fendetor.web.fip.classdefglobal.action;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import nc.itf.fip.classdef.IClassDefService;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

/**
 * 复制到此模块
 * 
 */

public class ClassdefCopyByBillAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		try {
			String json = request.read();
			JsonObject jsonObject = JsonFactory.create().fromJson(json, JsonObject.class);
			JsonArray jArr = jsonObject.getAsJsonArray("datas");
			// The array is sized to the row count up front, so a row whose key is JSON null leaves
			// a null slot at that index.
			String[] pk_classdefs = new String[jArr.size()];
			for(int i=0;i<jArr.size();i++){
				JsonObject obj = jArr.get(i).getAsJsonObject();
				JsonObject data = obj.get("data").getAsJsonObject();
				JsonObject values = data.get("values").getAsJsonObject();
				// Each row must have the nested data, values and pk_classdef objects; only the
				// inner "value" is checked for JSON null.
				JsonObject pkObj = values.get("pk_classdef").getAsJsonObject();
				if(pkObj!=null && !pkObj.get("value").isJsonNull()){
					pk_classdefs[i] = pkObj.get("value").getAsString();
				}
			}
			
			// Both a missing key and an explicit JSON null give null here, and the empty check
			// then rejects null and "" alike.
			String desBillType = jsonObject.get("des_billtype") == null || jsonObject.get("des_billtype").isJsonNull() ? null
					: jsonObject.get("des_billtype").getAsString();
			if(StringUtils.isEmpty(desBillType)){
				// The message is looked up from the resource bundle by those two ids. The
				// exception is thrown inside the try, so the catch below wraps it like any service
				// failure.
				throw new BusinessException
				(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017pub_0", "01017pub-2-0007"));
			}
			IClassDefService service = ServiceLocator.find(IClassDefService.class);
			service.copyByBill(desBillType, pk_classdefs);
			
		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}
		
		return null;
	}

}
