/*
 * Counts how many assignments refer to a given transfer template. The "value" member of the JSON
 * body is taken as the template key, a where clause on pk_transtemplate is built from it, and the
 * length of the assignment service's result is returned.
 */
package fendetor.web.fip.transtemplate.action;

import com.google.gson.JsonObject;

import nc.vo.fip.templateassign.TemplateassignVO;
import nc.vo.pub.BusinessException;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.transtemplate.ITransTemplateAssignService;

public class TemplateQueryAssignmentAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		// Stays 0 when the key is empty or the query returns null.
		int count=0;
		try {
			String json = request.read();
	        IJson iJson = JsonFactory.create();
	        JsonObject jsonObject = iJson.fromJson(json, JsonObject.class);
	        String pk=jsonObject.get("value").getAsString();
			if(StringUtils.isNotEmpty(pk)) {
				ITransTemplateAssignService service=ServiceLocator.find(ITransTemplateAssignService.class);
				// 转义单引号，防止SQL注入
				String whereSql=" pk_transtemplate = '"+pk.replace("'", "''")+"'";
				TemplateassignVO[] vos=	service.queryTemplateAssignList(whereSql);
				if(vos != null) {
					count=vos.length;
				}
			}
		} catch (BusinessException ex) {
			ExceptionUtils.wrapException(ex);
		}
		return count;
	}

}
