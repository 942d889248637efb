/*
 * Builds a template export from query parameters and returns the result as a downloadable zip. The
 * first value of each filter parameter is copied into a TemplateExportRequest.
 * ITranstemplateExportService writes the export and returns a file path. That file is then opened
 * and wrapped in a WebFile named "export.zip". The taskId it reads is the kind
 * TranstemplateExportCheckAction generates and returns.
 */
package fendetor.web.fip.transtemplate.action;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import nc.vo.fip.transtemplate.tool.TemplateExportRequest;

import fendetor.commons.lang.ArrayUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.io.WebFile;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.pubitf.fip.transtemplate.ITranstemplateExportService;

public class TranstemplateExportAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {

		// Each parameter arrives as a String array, and a name missing from the request gives a
		// null entry.
		Map<String, String[]> parameters = request.readParameters();
		String[] templateLevel = parameters.get("templateLevel");
		String[] srcbilltype = parameters.get("srcbilltype");
		String[] desbilltype = parameters.get("desbilltype");
		String[] setofbook = parameters.get("setofbook");
		String[] accbook = parameters.get("accbook");
		String[] taskId = parameters.get("taskId");
		String[] desaccbooks = parameters.get("desaccbook");
		WebFile webFile = null;
		try {
			TemplateExportRequest templateExportRequest = new TemplateExportRequest();
			// Unlike the filters below, taskId is read without an emptiness check, so every
			// request must carry at least one taskId value.
			templateExportRequest.setTaskId(taskId[0]);
			// Optional filters are set only when the parameter is present and non-empty, and only
			// its first value is used; with no filters the request carries just the taskId.
			if (ArrayUtils.isNotEmpty(templateLevel)) {
				templateExportRequest.setTemplateLevel(templateLevel[0]);
			}
			if (ArrayUtils.isNotEmpty(srcbilltype)) {
				templateExportRequest.setSrcbilltype(srcbilltype[0]);
			}
			if (ArrayUtils.isNotEmpty(desbilltype)) {
				templateExportRequest.setDesbilltype(desbilltype[0]);
			}
			if (ArrayUtils.isNotEmpty(setofbook)) {
				templateExportRequest.setSetofbook(setofbook[0]);
			}
			if (ArrayUtils.isNotEmpty(accbook)) {
				templateExportRequest.setAccbook(accbook[0]);
			}
			if (ArrayUtils.isNotEmpty(desaccbooks)) {
				templateExportRequest.setDesaccbook(desaccbooks[0]);
			}
			ITranstemplateExportService service = ServiceLocator.find(ITranstemplateExportService.class);
			String path = service.exportData(templateExportRequest);
			// Only the path crosses the service boundary, so the file is reopened here from that
			// path.
			File file = new File(path);
			file.setExecutable(false);
			file.setReadable(true);
			file.setWritable(true);
			// The stream opened here is not closed in this method; it is handed to the returned
			// WebFile together with the file length taken at this point.
			webFile = new WebFile("export.zip", file.length(), new FileInputStream(file));
		} catch (Exception ex) {
			// Any failure, from the service or from opening the file, goes to
			// ExceptionUtils.wrapException.
			ExceptionUtils.wrapException(ex);
		}

		return webFile;
	}

}
