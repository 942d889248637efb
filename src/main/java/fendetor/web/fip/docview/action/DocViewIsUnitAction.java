/*
 * Answers whether the doc-view list row named by the request's pk_classview is a unit node rather
 * than a group node. It loads the row through IDocViewListService.queryByPK and reports false only
 * when the row's pk_group equals its pk_org.
 */
package fendetor.web.fip.docview.action;

import java.util.HashMap;
import java.util.Map;

import nc.itf.fip.docview.IDocViewListService;
import nc.vo.fip.docview.DocViewListVO;
import nc.vo.pub.BusinessException;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

/**
 * 
 *	判断节点是不是单元节点
 * 
 */

public class DocViewIsUnitAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		String parameter = request.read();
		IJson json = JsonFactory.create();
		Map<String, String> param = json.fromJson(parameter, HashMap.class);
		String pk_classview = param.get("pk_classview");
		// Starts as true, so a row that queryByPK returns as null is still reported as a unit
		// node.
		boolean isUnit = true;
		try {
			IDocViewListService listService = ServiceLocator.find(IDocViewListService.class);
			DocViewListVO vo = (DocViewListVO) listService.queryByPK(pk_classview);
			if(vo!=null){
				// A row whose group pk equals its org pk is owned by the group itself, so only
				// that case gives false.
				if(StringUtils.equals(vo.getPk_group(), vo.getPk_org())){
					isUnit = false; // 集团节点
				}
			}
		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}
		return isUnit;
	}

}
