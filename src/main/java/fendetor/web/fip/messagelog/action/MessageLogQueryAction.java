/*
 * Loads message logs for a list page. The request JSON becomes AccountingQueryPageInfo, and its
 * query info is converted into a query scheme whose where fragment is appended to a base
 * condition. IFipMsgLog fetches the matching logs and IBusiTypeService fills in their business
 * types. GridOperator then turns them into a Grid for the page code.
 */
package fendetor.web.fip.messagelog.action;

import nc.itf.fip.msglog.IFipMsgLog;
import nc.itf.fip.opreatinglog.IBusiTypeService;
import nc.ui.querytemplate.querytree.IQueryScheme;
import nc.vo.fip.messagelogs.MessageLogVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;
import fendetor.pubitf.fip.formula.AccountingQueryPageInfo;
import fendetor.pubitf.platform.query.INCCloudQueryService;

public class MessageLogQueryAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String read = request.read();
		IJson json = JsonFactory.create();
		Grid result = null;
		AccountingQueryPageInfo info = json.fromJson(read, AccountingQueryPageInfo.class);
		try {
			// The " 1 = 1 " base lets any extra fragment be joined with " and ", and it gives an
			// unfiltered query when there is no query info or no scheme SQL.
			String whereSql = " 1 = 1 ";
			if (null != info && null != info.getQueryInfo()) {
				INCCloudQueryService qservice = ServiceLocator.find(INCCloudQueryService.class);
				IQueryScheme scheme = qservice.convertCondition(info.getQueryInfo());
				if (null != scheme && null != scheme.getWhereSQLOnly()) {
					whereSql = whereSql + " and " + scheme.getWhereSQLOnly();
				}
			}
			
			IFipMsgLog baseService = ServiceLocator.find(IFipMsgLog.class);
			MessageLogVO[] logvos = baseService.queryByWhere(whereSql);
			
			// When no logs match, the method returns null rather than an empty grid, because
			// result is only assigned inside this branch.
			if (null != logvos && logvos.length > 0) {
				// 设置业务类型
				IBusiTypeService busiService = ServiceLocator.find(IBusiTypeService.class);
				logvos = busiService.queryByMessageVOs(logvos);
				
				// 構造列表數據
				GridOperator operator = new GridOperator(info.getPagecode());
				result = operator.toGrid(logvos);
			}
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return result;
	}
	
}
