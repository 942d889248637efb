/*
 * Reads a formula and a reconciliation system pk from the JSON body and returns ReconAmtUtil's
 * translation; with no try block here, any failure propagates to the caller.
 */
package fendetor.web.fip.reconwb.action;

import java.util.Map;

import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.web.fip.reconwb.utils.ReconAmtUtil;

public class FormulaTranslatorAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String json = request.read();

		Map<String, String> paramMap = JsonFactory.create().fromJson(json, Map.class);

		String pk_reconsystem = paramMap.get("pk_reconsystem");
		String formula = paramMap.get("formula");

		// The formula comes first and the system pk second, the reverse of the order in which they
		// are read.
		return ReconAmtUtil.formulaTranslator(formula, pk_reconsystem);
	}
}
