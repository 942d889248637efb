/*
 * Converts a cell formula for the core accounting element node. It passes positional query
 * template conditions, together with the session group, to the transfer template service. The
 * converted formula string is returned. On a business exception, only its message is passed on to
 * the wrapper.
 */
package fendetor.web.fip.formularef.action;

import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.querytemplate.candidate.QueryTemplateInfo4Web;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.transtemplate.ITransTemplateService;

/**
 * 核心会计要素节点 公式编辑
 * 
 *
 */
public class TranslateFiledAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		String str = request.read();
		IJson json = JsonFactory.create();
		String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
		QueryTemplateInfo4Web info = json.fromJson(str, QueryTemplateInfo4Web.class);
		String cellFormula = null;
		// At least four conditions are needed; index 3 holds the organisation and is read before
		// the try block.
		String pk_org = info.getConditions().get(3).getValue().getFirstvalue();
		try {
			// Conditions 0, 2 and 1 are passed in that order around group and org, and the last
			// argument is always null.
			cellFormula = ServiceLocator.find(ITransTemplateService.class).convertCellFormula(
					info.getConditions().get(0).getValue().getFirstvalue(), pk_group, pk_org,
					info.getConditions().get(2).getValue().getFirstvalue(),
					info.getConditions().get(1).getValue().getFirstvalue(), null);
		} catch (BusinessException e) {
			ExceptionUtils.wrapBusinessException(e.getMessage());
		}
		return cellFormula;
	}

}
