/*
 * Copies the mapping lists named by the pks string to each org id in the orgIDs JSON array through
 * copyDocViews, with businessDate passed as text. It returns null in every case.
 */
package fendetor.web.fip.docview.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nc.itf.fip.docview.IDocViewListService;
import nc.vo.pub.BusinessException;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

/**
 * 档案对照数据整体复制
 */
public class DocViewCopyAction implements ICommonAction {
	@Override
	public Object doAction(IRequest request) {
		String parameter = request.read();
		IJson json = JsonFactory.create();
		Map<String, Object> param = json.fromJson(parameter, HashMap.class);
		// Non-string JSON values are turned into text with toString, so a numeric date arrives as
		// its string form.
		String pks = param.get("pks") != null ? param.get("pks").toString() : null;
		String businessDate = param.get("businessDate") != null ? param.get("businessDate").toString() : null;
		ArrayList<String> orgIDs = param.get("orgIDs") != null ? (ArrayList<String>) param.get("orgIDs") : null;
		try {
			// The copy is skipped without notice when pks is blank or no org ids are given; a
			// BusinessException goes to ExceptionUtils.wrapException.
			if (StringUtils.isNotBlank(pks) && orgIDs != null && !orgIDs.isEmpty()) {
				ServiceLocator.find(IDocViewListService.class).copyDocViews(pks, orgIDs.toArray(new String[0]),
						businessDate);
			}
		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}
}
