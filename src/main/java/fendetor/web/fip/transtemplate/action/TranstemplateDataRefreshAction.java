/*
 * Reloads one transfer template for display. The JSON body is read as a map of query conditions
 * and handed to the query service. TranstemplateDispTool then converts the first template found
 * for the head page. A null or empty result gives null.
 */
package fendetor.web.fip.transtemplate.action;

import java.util.Map;

import nc.vo.fip.transtemplate.TransTemplateVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.transtemplate.ITransTemplateQryService;
import fendetor.web.fip.transtemplate.tool.TranstemplateDispTool;

public class TranstemplateDataRefreshAction implements ICommonAction {
	/**
	 * Page id passed with the template to TranstemplateConvert.
	 */
	public static final String PAGEID_TRANSTEMPLATEHEAD = "10170407_1017040701";

	@Override
	public Object doAction(IRequest request) {
		String json = request.read();
		Map<String, Object> paraMap = JsonFactory.create().fromJson(json, Map.class);
		try {
			TransTemplateVO[] templates = ServiceLocator.find(ITransTemplateQryService.class).queryTransTemplateByCond(paraMap);
			if(null == templates || templates.length== 0) return null;
			// When several templates match, only the first in the order the service returned is
			// converted.
			return TranstemplateDispTool.TranstemplateConvert(PAGEID_TRANSTEMPLATEHEAD, templates[0]);
			
		} catch (BusinessException ex) {
			ExceptionUtils.wrapException(ex);
		}
		return null;
	}

}
