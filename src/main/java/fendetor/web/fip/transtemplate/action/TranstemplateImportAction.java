/*
 * Imports transfer templates from an uploaded file and returns a text message in every case. The
 * first uploaded file's name and stream go to ITranstemplateImportService.doImport, whose returned
 * string becomes the response.
 */
package fendetor.web.fip.transtemplate.action;

import java.io.IOException;
import java.io.InputStream;

import nc.bs.logging.Logger;

import fendetor.framework.core.io.WebFile;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.pubitf.fip.transtemplate.ITranstemplateImportService;

public class TranstemplateImportAction implements ICommonAction {

	public Object doAction(IRequest request) {
		// Only the first file is used, and the request must contain at least one file.
		WebFile[] webFile = request.readFiles();
		String fileName = webFile[0].getFileName();
		InputStream inputStream = webFile[0].getInputStream();
		String message;
		try {
			ITranstemplateImportService service = ServiceLocator.find(ITranstemplateImportService.class);
			message = service.doImport(fileName, inputStream);
		} catch (Exception e) {
			// On failure the exception's message becomes the response. When it has none, a fixed
			// message is used that tells the user to check the backend log.
			message = e.getMessage();
			if (message == null) {
				message = "导入出错，请查看后台日志！";
			}
			Logger.error("TranstemplateImportAction error->",e);
		} finally {
			// The upload stream is closed in the finally block whether the import succeeds or
			// fails. A close error is only logged, so it does not replace the message.
			try {
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e1) {
				Logger.error(e1.getMessage(),e1);
			}
		}
		return message;
	}

}
