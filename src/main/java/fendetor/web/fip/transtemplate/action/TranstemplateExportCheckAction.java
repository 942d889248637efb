/*
 * Answers a pre-export check. It reports whether matching template data exists and issues a new
 * taskId for the export call that follows. The JSON body is parsed into a TemplateExportRequest,
 * checked through ITranstemplateExportService.isExistData, and a map with "isExists" and "taskId"
 * is returned.
 */
package fendetor.web.fip.transtemplate.action;

import java.util.HashMap;
import java.util.Map;

import nc.jdbc.framework.generator.SequenceGenerator;
import nc.jdbc.framework.util.SQLHelper;
import nc.vo.fip.transtemplate.tool.TemplateExportRequest;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.transtemplate.ITranstemplateExportService;

public class TranstemplateExportCheckAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String json = request.read();
		TemplateExportRequest templateExportRequest = JsonFactory.create().fromJson(json,
				TemplateExportRequest.class);
		Map<String, Object> resMap = new HashMap<String, Object>();
		// Starts as false, so the map reports false unless the service call succeeds and says
		// otherwise.
		boolean isExists = false;
		try {
			ITranstemplateExportService service = ServiceLocator.find(ITranstemplateExportService.class);
			isExists = service.isExistData(templateExportRequest);
		} catch (Exception ex) {
			ExceptionUtils.wrapException(ex);
		}
		// The taskId comes from the sequence generator for the current corp key, so a call gives a
		// new id whether or not data exists.
		String corpPk = SQLHelper.getCorpPk();
		String pk = new SequenceGenerator().generate(corpPk);
		resMap.put("taskId", pk);
		resMap.put("isExists", isExists);
		return resMap;
	}

}
