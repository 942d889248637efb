/*
 * Loads the bill mappings of the session group, optionally narrowed to the bill type given as the
 * query template's oid. It localizes each mapping's explanation and attribute name, then builds a
 * head grid of mappings and a body grid with one placeholder row. Head entity_attr cells are
 * relabelled through the transfer-template service. Both grids pass through a Translator inside a
 * BillGrid, and the two grids are returned as a list. The page id comes from the request's page
 * code.
 */
package fendetor.web.fip.billmapping.action;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nc.itf.fip.billmapping.IFipBillMappingService;
import nc.vo.fip.billmapping.BillMappingVO;
import nc.vo.ml.MultiLangContext;
import nc.vo.ml.NCLangRes4VoTransl;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.querytemplate.candidate.QueryTemplateInfo4Web;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.convert.pattern.GridConvertor;
import fendetor.framework.web.convert.translate.Translator;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.billgrid.BillGrid;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.pubitf.fip.transtemplate.ITransTemplateService;

public class QueryBillmappingAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		try {
			String jsonStr = request.read();
			IJson json = JsonFactory.create();
			QueryTemplateInfo4Web info = json.fromJson(jsonStr, QueryTemplateInfo4Web.class);
			String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
			BillMappingVO vo = new BillMappingVO();
			// Without an oid the query is filtered only by the session group, returning that
			// group's mappings for all bill types.
			if (info.getOid() != null) {
				vo.setPk_billtype(info.getOid());
			}
			vo.setPk_group(pk_group);
			BillMappingVO[] billMappingvos = ServiceLocator.find(IFipBillMappingService.class).queryBillMappingByVO(vo);
			// A null or empty result returns null rather than empty grids.
			if(billMappingvos==null||billMappingvos.length==0)
			return null;	
			// Sequence 1 keeps the base fields. For another sequence such as 3, the values of
			// "explanation3" and "attrname3" replace the base fields, but only where they are
			// non-null.
			int currLangIndex = MultiLangContext.getInstance().getCurrentLangSeq();// 多语!!!
			for (BillMappingVO billmapping : billMappingvos) {
				if (currLangIndex == 1) {
					billmapping.setExplanation(billmapping.getExplanation());
				} else {
					if (billmapping.getAttributeValue("explanation" + currLangIndex) != null) {
						billmapping.setExplanation((String) billmapping.getAttributeValue("explanation" + currLangIndex));
					}
					if (billmapping.getAttributeValue("attrname" + currLangIndex) != null) {
						billmapping.setAttrname(billmapping.getAttributeValue("attrname" + currLangIndex).toString());
					}
				}

		}
			GridConvertor headConvertor = new GridConvertor();
			GridConvertor bodyConvertor = new GridConvertor();
			Grid headGrid = headConvertor.toGrid("billmapping", billMappingvos);
			BillMappingVO bodyVo = new BillMappingVO();
			bodyVo.setAttrcode(NCLangRes4VoTransl.getNCLangRes().getStrByID("10170202", "1101702020002"));
			BillMappingVO [] bodyVos = new BillMappingVO [1];
			bodyVos[0] = bodyVo;
			// The body grid holds one VO carrying only a localized attrcode string. It carries no
			// queried data.
			Grid bodyGrid = bodyConvertor.toGrid("billmapping-tx", bodyVos);
			// 收集实体属性并替换其显示名

			Set<String> set = new HashSet<String>();
			// Distinct non-null entity_attr values are collected first, so the transfer-template
			// service is called once with the whole set.
			if (headGrid.getModel().getRows() != null && headGrid.getModel().getRows().length > 0) {
				for (Row row : headGrid.getModel().getRows()) {
					Cell cell = row.getValues().get("entity_attr");

					if (cell != null ) {
						if(cell.getValue() != null){
							set.add((String) cell.getValue());
						}
					}
				}
				Map<String, String> map = ServiceLocator.find(ITransTemplateService.class)
						.convertBillItemData(set, pk_group, "TX01");

				for (Row row : headGrid.getModel().getRows()) {
					Cell cell = row.getValues().get("entity_attr");
					if (cell != null) {
						// Cells with no mapped name keep their current display.
						if(cell.getValue() != null && map.get(cell.getValue()) !=null){
							cell.setDisplay(map.get(cell.getValue()));
						}
					}
				}
			}
			BillGrid bgrid = new BillGrid();
			bgrid.setHead(headGrid);
			bgrid.setBody(bodyGrid);
			// The template id is fixed, while the page id comes from the request, so a missing
			// page code reaches the BillGrid as null.
			bgrid.setTempletid("1001Z3100000000075R2");
			bgrid.setPageid(info.getPageCode());
			Translator translator = new Translator();
			translator.translate(bgrid);
			ArrayList<Grid> grids = new ArrayList<Grid>();
			grids.add(headGrid);
			grids.add(bodyGrid);
			// The returned list holds the same head and body grid objects that the Translator
			// processed through the BillGrid.
			return grids;

		} catch (Exception e) {
			// If wrapException returns instead of throwing, the method returns null.
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

}
