/*
 * Lists the bill factors of one transaction type for the session's group. The factors become a
 * head grid whose entity_attr cells show formula text. A one-row body grid is built from a
 * localized item, and both grids are translated together. The result is a list holding the head
 * grid, then the body grid.
 */
package fendetor.web.fip.billfactor.action;

import java.util.ArrayList;
import java.util.List;

import nc.itf.fip.billfactor.IFipBillFactorService;
import nc.vo.fip.billfactor.BillFactorVO;
import nc.vo.fip.billitem.BillItemVO;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;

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

/**
 * billfactor列表查询
 */
public class BillFactorListQueryAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		/**
		 * 1、获得查询range
		 */
		String read = request.read();
		IJson json = JsonFactory.create();
		// The template info's oid is used as the bill type the factors are filtered by and as the
		// trade type passed to formula conversion.
		QueryTemplateInfo4Web info = json.fromJson(read, QueryTemplateInfo4Web.class);		
		String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
	
		BillFactorVO billFactorVo = new BillFactorVO();
		Grid grid = null;
		try {
			billFactorVo.setPk_group(pk_group);
			// 交易类型
			billFactorVo.setPk_billtype(info.getOid());
			
			IFipBillFactorService service = ServiceLocator.find(IFipBillFactorService.class);
			BillFactorVO[] billFactorVos = service.queryByVO(billFactorVo);
			// A null query result returns null at once; an empty array goes on to the conversion.
			if (billFactorVos == null)
				return null;
			GridConvertor headConvertor = new GridConvertor();
			GridConvertor bodyConvertor = new GridConvertor();
			Grid headGrid = headConvertor.toGrid("billfactor", billFactorVos);
			// The body grid holds one BillItemVO whose only field set is attrcode, given localized
			// text from a resource id.
			BillItemVO vo = new BillItemVO();
			vo.setAttrcode(NCLangRes4VoTransl.getNCLangRes().getStrByID("10170202", "1101702020002"));
			BillItemVO[] vos = new BillItemVO[1];
			vos[0] = vo;
			Grid bodyGrid = bodyConvertor.toGrid("billitem", vos);
			for (Row row : headGrid.getModel().getRows()) {
				// Each row gets a fresh cell. Rows without an entity_attr value still get this
				// empty cell written back below.
				Cell cell = new Cell();
				if (row.getValues().get("entity_attr") != null
						&& row.getValues().get("entity_attr").getValue() != null) {
					String mappk = row.getValues().get("entity_attr").getValue().toString();

					ITransTemplateService templateService = ServiceLocator.find(ITransTemplateService.class);
					// The entity_attr value is turned into display text, passing the session group
					// and the trade type; the other arguments are empty or null.
					Object obj = templateService.convertCellFormula(mappk, pk_group, "", info.getOid(),
							"", null);
					// When the converted text is empty, the raw value is shown instead. In both
					// branches the cell's value keeps the raw entity_attr value.
					if (obj.toString() != null && !obj.toString().equals("")) {

						cell.setDisplay(obj.toString());
						cell.setValue(row.getValues().get("entity_attr").getValue());
					} else {
						cell.setDisplay(row.getValues().get("entity_attr").getValue().toString());
						cell.setValue(row.getValues().get("entity_attr").getValue());
					}
				}
				// This replaces each row's original entity_attr cell.
				row.getValues().put("entity_attr", cell);
			}
			// The BillGrid only wraps head and body so the translator handles both at once; it is
			// not returned itself.
			BillGrid bgrid = new BillGrid();
			bgrid.setHead(headGrid);
			bgrid.setBody(bodyGrid);
			bgrid.setPageid("10170204_10170204");
			Translator translator = new Translator();
			translator.translate(bgrid);
			
			List<Object> grids = new ArrayList<Object>();
			grids.add(headGrid);
			grids.add(bodyGrid);
			return grids;
		} catch (BusinessException e) {
			// Only BusinessException is caught here; other exceptions leave the method unwrapped.
			ExceptionUtils.wrapException(e.getMessage(), e);
		}
		// Nothing assigns grid, so when wrapException returns, this returns null.
		return grid;
	}
}
