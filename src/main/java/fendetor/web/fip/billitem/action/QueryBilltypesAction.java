/*
 * Batch form of the bill item reference query. The oid in the query template JSON may list several
 * bill type keys separated by commas, and each key runs through getBillitemList, which builds the
 * same head and body grids as a single query would. The answer maps each key to its grid list, or
 * to null when that key yields no items. A null oid returns an empty map.
 */
package fendetor.web.fip.billitem.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nc.itf.fip.billitem.IFipBillItemService;
import nc.vo.fip.billitem.BillItemVO;
import nc.vo.ml.MultiLangContext;
import nc.vo.ml.NCLangRes4VoTransl;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.querytemplate.candidate.Conditions;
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

/**
 * 要素模版-分录-批量查被引用的要素
 *
 */
public class QueryBilltypesAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		try {
			String requestBody = request.read();
			IJson json = JsonFactory.create();
			QueryTemplateInfo4Web info = json.fromJson(requestBody,
					QueryTemplateInfo4Web.class);
			Map<String,Object> resMap = new HashMap<String,Object>();
			String oidStr = info.getOid();//单据类型主键，多个之间用逗号分隔
			if(oidStr != null){
				// Keys are not trimmed, so "A, B" yields the keys "A" and " B". A repeated key is
				// queried again and overwrites its earlier entry.
				String[] oids = oidStr.split(",");
				for(String oid : oids){
					// One info object is reused for every key, so all queries share the same
					// conditions, and info ends up holding the last key.
					info.setOid(oid);
					resMap.put(oid, getBillitemList(info));
				}
			}
			return resMap;
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}
	
	/**
	 * Runs the query for one key: reads the condition and fallback, localizes the items and builds
	 * the grids. Returns null when no items are found.
	 */
	private ArrayList<Grid> getBillitemList(QueryTemplateInfo4Web info){
		try {
			BillItemVO vo = new BillItemVO();
			if (info.getOid() != null) {
				vo.setPk_billtype(info.getOid());
			}
			String pid=null,isFiter=null;
			// Only the first condition counts. "isfiter" supplies the flag; any other field
			// supplies a fallback bill type key, which is used if the first query returns null.
			if(info.getConditions() != null && info.getConditions().size() > 0){
				Conditions condition = info.getConditions().get(0);
				if ("isfiter".equals(condition.getField())) {
					isFiter = condition.getValue().getFirstvalue();
			   	} else {
			   		pid = condition.getValue().getFirstvalue();
			   		
			   	}
			}
			BillItemVO[] vos = ServiceLocator.find(IFipBillItemService.class)
					.queryByVO(vo);
			if(vos==null){
				vo.setPk_billtype(pid);
				vos = ServiceLocator.find(IFipBillItemService.class)
						.queryByVO(vo);
			}
			
			// If the fallback ran, the key tested here is the fallback key, so filtering happens
			// only when the bill type queried was DL and the flag is "Y".
			if(vos!=null && "DL".equalsIgnoreCase(vo.getPk_billtype()) && "Y".equals(isFiter)){
				vos = ServiceLocator.find(IFipBillItemService.class).fiterBillItemsByAttCfg(vo.getPk_billtype(),vos);
			}
			
			int currLangIndex = MultiLangContext.getInstance().getCurrentLangSeq();
			if (vos == null || vos.length == 0) {
				return null;
			}
			for (BillItemVO billitem : vos) {
				// For any language sequence n other than 1, explanationN and attrnameN replace the
				// base texts when present; for example, sequence 3 reads explanation3. Absent
				// values leave the base texts in place.
				if (currLangIndex == 1) {
					billitem.setExplanation(billitem.getExplanation());
				} else {
					if (billitem.getAttributeValue("explanation"
							+ currLangIndex) != null) {
						billitem.setExplanation((String) billitem
								.getAttributeValue("explanation"
										+ currLangIndex));
					}
					if(billitem.getAttributeValue("attrname"
							+ currLangIndex) != null){
						billitem.setAttrname(billitem.getAttributeValue("attrname"
								+ currLangIndex).toString());
					}
				}
			}
			GridConvertor headConvertor = new GridConvertor();
			GridConvertor bodyConvertor = new GridConvertor();
			Grid headGrid = headConvertor.toGrid("billitem", vos);
			// The body grid gets a single placeholder row whose attrcode is a localized resource
			// text.
			BillItemVO bodyVo = new BillItemVO();
			bodyVo.setAttrcode(NCLangRes4VoTransl.getNCLangRes().getStrByID(
					"10170202", "1101702020002"));
			Grid bodyGrid = bodyConvertor.toGrid("billitem2",
					new BillItemVO[] { bodyVo });
			// 多语问题的处理
			String pk_group = SessionContext.getInstance().getClientInfo()
					.getPk_group();
			// 取档案的编码和多语种
			Set<String> set = new HashSet<String>();
			// All distinct entity_attr codes go to ITransTemplateService in one call with the
			// session group and TX01. Only the cells' display text is replaced.
			Row[] rows = headGrid.getModel().getRows();
			if (rows != null && rows.length > 0) {
				for (Row row : rows) {
					Cell cell = row.getValues().get("entity_attr");
					if (cell != null && cell.getValue() != null)
						set.add((String) cell.getValue());
				}
				Map<String, String> map = ServiceLocator.find(
						ITransTemplateService.class).convertBillItemData(set,
						pk_group, "TX01");
				for (Row row : rows) {
					Cell cell = row.getValues().get("entity_attr");
					if (cell != null && cell.getValue() != null
							&& map.get(cell.getValue()) != null) {
						cell.setDisplay(map.get(cell.getValue()));
					}
				}
			}

			BillGrid bgrid = new BillGrid();
			bgrid.setHead(headGrid);
			bgrid.setBody(bodyGrid);
			bgrid.setTempletid("0001Z31000000001HQGH");
			bgrid.setPageid("10170290_1017029001");
			Translator translator = new Translator();
			translator.translate(bgrid);

			// The head grid comes first, then the body grid; both are the objects the translator
			// worked on.
			ArrayList<Grid> grids = new ArrayList<Grid>();
			grids.add(headGrid);
			grids.add(bodyGrid);
			return grids;
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

}
