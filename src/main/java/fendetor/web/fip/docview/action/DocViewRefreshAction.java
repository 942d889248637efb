/*
 * Builds the grids that refresh a doc-view page. doAction parses the JSON request, uses the
 * session's group pk when the node type is "group", and hands off to refresh. refresh builds a
 * where-clause and queries doc-view list rows through IDocViewListService. It converts the rows
 * into head, body and source-group grids, runs the Translator over the head and body, and returns
 * the three grids in the order head, body, source group.
 */
package fendetor.web.fip.docview.action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import nc.itf.fip.docview.IDocViewListService;
import nc.vo.fip.docview.DocViewListVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.convert.translate.Translator;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.pattern.billgrid.BillGrid;
import fendetor.framework.web.ui.pattern.grid.Grid;

/**
 * 获取视图刷新行
 * 
 *
 */
public class DocViewRefreshAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		String parameter = request.read();
		IJson json = JsonFactory.create();
		Map<String, String> param = json.fromJson(parameter, HashMap.class);
		String pagecode = param.get("pagecode");
		String pk_org = param.get("pk_org");
		String node_type = param.get("node_type");
		String desdocid = param.get("desdocid");
		String callflag = param.get("callflag");
		String pk = param.get("pk");
		String org_type = param.get("org_type");
		
		// For a group node the pk_org sent in the request is ignored and the logged-in client's
		// group pk is used instead.
		if ("group".equals(node_type)) {
			pk_org = SessionContext.getInstance().getClientInfo()
					.getPk_group();
		}
		try {
			return refresh(pk_org, pagecode, desdocid, callflag, pk, org_type);
		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}
	
	public static Object refresh(String pk_org, String pagecode,
			String desdocTypeID,String callflag,String pk,
			String orgType) throws BusinessException {
		// Without an org or a target doc type there is nothing to filter on, so no query runs and
		// null is returned.
		if (pk_org == null || "".equals(pk_org.trim())
				|| desdocTypeID == null || "".equals(desdocTypeID.trim())) {
			return null;
		}
		String condition = "pk_org='" + escapeSql(pk_org) + "' and desdocid='" + escapeSql(desdocTypeID)
				+ "' ";
		// A "~" org type counts as blank and adds no orgtype filter. Example: pk_org A, desdocid D
		// and orgType O give "pk_org='A' and desdocid='D' and orgtype='O' ".
		if (orgType != null && !"~".equals(orgType)
				&& !"".equals(orgType.trim())) {
			condition = condition + "and orgtype='" + escapeSql(orgType) + "' ";
		}
		// 是否主视图标识“callflag”值为“classdef”，按照主视图pk：“pk_classview”从后台模型取数据
		if (callflag != null && callflag.equals("classdef")) {
			// This replaces the whole condition instead of appending to it, so the org and type
			// filters do not apply here, although pk_org and desdocTypeID must still be non-blank
			// to reach this point.
			condition = "pk_classview='" + escapeSql(pk) + "'";
		}
		try {
			IDocViewListService listService = ServiceLocator.find(IDocViewListService.class);
			Collection<DocViewListVO> viewListVOs = listService.queryByWhere(condition);

			if (viewListVOs == null || viewListVOs.size() < 1) {
				return null;
			}
			Grid docViewGrid = DocViewGridConvertUtil.toGridForDocView(
					viewListVOs, desdocTypeID, "fip_docview_b");
			Grid srcDocGroupGrid = DocViewGridConvertUtil
					.toGridForSrcDocGroup(viewListVOs,
							"fip_srcdocgroup");
			Grid docViewListGrid = DocViewGridConvertUtil
					.toGridForDocViewList(viewListVOs,
							"fip_docview");

			// The BillGrid is only used to translate the head and body together and is not itself
			// returned; the source-group grid is never passed to the Translator.
			BillGrid bgrid = new BillGrid();
			bgrid.setHead(docViewListGrid);
			bgrid.setBody(docViewGrid);
			bgrid.setPageid(pagecode);
			Translator translator = new Translator();
			translator.translate(bgrid);
			ArrayList<Grid> grids = new ArrayList<Grid>();
			grids.add(docViewListGrid);
			grids.add(docViewGrid);
			grids.add(srcDocGroupGrid);
			return grids;
		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

	// 转义单引号，防止拼接条件时被注入
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
