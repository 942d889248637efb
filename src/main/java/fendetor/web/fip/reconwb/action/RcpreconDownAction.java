/*
 * Takes the "pk" request parameter, splits it into pks, and has the reconciliation work service
 * produce a file from them. It returns that file as a WebFile with its name, length and an open
 * input stream. Any exception is wrapped, leaving the result null if wrapping returns.
 */
package fendetor.web.fip.reconwb.action;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import nc.itf.fip.reconwork.IReconWorkService;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.io.WebFile;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;

public class RcpreconDownAction implements ICommonAction {
    @Override
    public Object doAction(IRequest request) {
    	Map<String, String[]> parameterMap = request.readParameters();
		// Only the first value of "pk" is used. For example, "a&&&b" yields the pks ["a", "b"].
		String[] pks = parameterMap.get("pk")[0].split("&&&");
		WebFile downLoad = null;
		IReconWorkService iReconWorkService = ServiceLocator.find(IReconWorkService.class);
		try {
			String filepath = iReconWorkService.downLoad(pks);
			File file = new File(filepath);
			// Permission changes run before the file is wrapped, and their boolean results are not
			// checked.
			file.setExecutable(false);
			file.setReadable(true);
			file.setWritable(true);
			// The stream opened here passes to the WebFile and is not closed in this method.
			downLoad = new WebFile(file.getName(), file.length(), new FileInputStream(file));
		}catch (Exception ex) {
			ExceptionUtils.wrapException(ex);
		}
		return downLoad;
    }
}
