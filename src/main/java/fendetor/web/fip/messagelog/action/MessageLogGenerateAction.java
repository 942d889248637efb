/*
 * Resends selected message-log entries. The grid rows posted by the page become MessageLogVO
 * objects, and the primary keys of those whose message type is 0 are collected.
 * IFipMsgLog.sendAgain is then called once with all of those keys. The response map carries the
 * isMerged flag even when no entry qualified.
 */
package fendetor.web.fip.messagelog.action;

import com.yonyou.cloud.ncc.NCCEnv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.itf.fip.msglog.IFipMsgLog;
import nc.vo.fip.messagelogs.MessageLogVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

public class MessageLogGenerateAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		
		GridOperator operator = new GridOperator();
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			MessageLogVO[] logvos = (MessageLogVO[]) operator.toVos(request);
			List<String> logList = new ArrayList<String>();
			if (null != logvos && logvos.length > 0) {
				for (MessageLogVO logvo : logvos) {
					// Only type 0 entries are resent; null rows and rows of any other type are
					// skipped silently.
					if (null != logvo && logvo.getMessagetype().intValue() == 0) {
						logList.add(logvo.getPk_messagelog());
					}
				}
			}
			// An empty selection makes no service call at all.
			if (logList.size() > 0) {
				IFipMsgLog baseService = ServiceLocator.find(IFipMsgLog.class);
				baseService.sendAgain(logList.toArray(new String[0]));
			}
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		map.put("isMerged", NCCEnv.isMerged());
		return map;
	}
}
