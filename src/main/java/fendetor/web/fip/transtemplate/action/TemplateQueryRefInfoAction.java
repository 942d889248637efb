/*
 * Looks up reference information for a transfer template from a query-template request. The body
 * is bound to QueryTemplateInfo4Web, and the request must carry at least two conditions in this
 * order. The first value of condition one is the target bill type, and that of condition two is
 * the node type. Together with the session's group, they go to the copy service's getRefInfo, and
 * the bean it finds, or null, is returned.
 */
package fendetor.web.fip.transtemplate.action;

import nc.vo.pub.BusinessException;

import fendetor.dto.fip.docview.RelRefBean;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.querytemplate.candidate.QueryTemplateInfo4Web;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.transtemplate.ITransTemplateCopyService;

public class TemplateQueryRefInfoAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		String str=request.read();
		IJson json=JsonFactory.create();
		QueryTemplateInfo4Web info=json.fromJson(str, QueryTemplateInfo4Web.class);
		String pk_group=SessionContext.getInstance().getClientInfo().getPk_group();
		//交易类型
		String des_billtype=info.getConditions().get(0).getValue().getFirstvalue();
		//委托授权 或 内部交易
		String node_type=info.getConditions().get(1).getValue().getFirstvalue();
		// Stays null, and no service call is made, when the group, bill type or node type is null.
		RelRefBean refbean=null;
		if(pk_group != null && des_billtype != null && node_type != null) {
			try {
				refbean=ServiceLocator.find(ITransTemplateCopyService.class).getRefInfo(pk_group,des_billtype,node_type);
			} catch (BusinessException e) {
				ExceptionUtils.wrapException(e);
			}
		}
		return refbean;
	}
}
