/*
 * Saves the template assignments of one source record. The JSON body is bound to
 * TemplateassignSaveParamVO, and translateVo turns each grid row into a TemplateassignVO. The list
 * then goes, with the source pk, source bill type and transaction type, to the assignment
 * service's save. The size of the list that save returns is sent back to the client.
 */
package fendetor.web.fip.templateassign.action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nc.vo.fip.templateassign.TemplateassignVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.pubitf.fip.transtemplate.ITransTemplateAssignService;

/**
 * 模板分配保存
 * 
 * 
 */
public class TemplateassignSaveAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String json = request.read();
		IJson iJson = JsonFactory.create();
		TemplateassignSaveParamVO paramVo = iJson.fromJson(json,
				TemplateassignSaveParamVO.class);

		String src_pk = paramVo.getSrc_pk();
		String src_billtype = paramVo.getSrc_billtype();
		String trantype = paramVo.getTrantype();

		// Declared before the try so that the return at the end can reach it; a successful save
		// replaces it with the service's own list.
		List<TemplateassignVO> list = new ArrayList<>();
		try {
			
			List<Row> rows = paramVo.getRows();
			for(int i = 0; i<rows.size();i++)
			{
				Map<String, Cell> cellMap = rows.get(i).getValues();
				TemplateassignVO translateVo = translateVo(cellMap);
				list.add(translateVo);
			}
			
			ITransTemplateAssignService service = ServiceLocator.find(ITransTemplateAssignService.class);
			// The count returned comes from this list, not from the input. For example, three rows
			// sent in give 3 only if save hands back three VOs.
			list = service.save(list, src_pk, src_billtype, trantype);

		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}

		return list.size();
	}

	/**
	 * Copies a fixed set of columns from a row's cell map onto a new VO: pk_org, account_type,
	 * pk_glsumrule, glvouchertype, pk_rasumrule, ravouchertype and def1 to def10. A column that is
	 * missing from the map or holds a null value leaves that VO field unset. Each value that is
	 * present is cast to String.
	 */
	private TemplateassignVO translateVo(Map<String, Cell> map) {
		TemplateassignVO vo = new TemplateassignVO();

		if (!isEmptyWithTrim(map.get("pk_org"))) {
			vo.setPk_org((String) map.get("pk_org").getValue());
		}
		if (!isEmptyWithTrim(map.get("account_type"))) {
			vo.setAccount_type((String) map.get("account_type").getValue());
		}
		if (!isEmptyWithTrim(map.get("pk_glsumrule"))) {
			vo.setPk_glsumrule((String) map.get("pk_glsumrule").getValue());
		}
		if (!isEmptyWithTrim(map.get("glvouchertype"))) {
			vo.setGlvouchertype((String) map.get("glvouchertype").getValue());
		}
		if (!isEmptyWithTrim(map.get("pk_rasumrule"))) {
			vo.setPk_rasumrule((String) map.get("pk_rasumrule").getValue());
		}
		if (!isEmptyWithTrim(map.get("ravouchertype"))) {
			vo.setRavouchertype((String) map.get("ravouchertype").getValue());
		}
		if (!isEmptyWithTrim(map.get("def1"))) {
			vo.setDef1((String) map.get("def1").getValue());
		}

		if (!isEmptyWithTrim(map.get("def2"))) {
			vo.setDef2((String) map.get("def2").getValue());
		}
		if (!isEmptyWithTrim(map.get("def3"))) {
			vo.setDef3((String) map.get("def3").getValue());
		}
		if (!isEmptyWithTrim(map.get("def4"))) {
			vo.setDef4((String) map.get("def4").getValue());
		}
		if (!isEmptyWithTrim(map.get("def5"))) {
			vo.setDef5((String) map.get("def5").getValue());
		}
		if (!isEmptyWithTrim(map.get("def6"))) {
			vo.setDef6((String) map.get("def6").getValue());
		}

		if (!isEmptyWithTrim(map.get("def7"))) {
			vo.setDef7((String) map.get("def7").getValue());
		}
		if (!isEmptyWithTrim(map.get("def8"))) {
			vo.setDef8((String) map.get("def8").getValue());
		}
		if (!isEmptyWithTrim(map.get("def9"))) {
			vo.setDef9((String) map.get("def9").getValue());
		}
		if (!isEmptyWithTrim(map.get("def10"))) {
			vo.setDef10((String) map.get("def10").getValue());
		}

		return vo;
	}

	/**
	 * Returns true only when the cell is missing or its value is null. No trimming is done, so an
	 * empty or blank string is still copied.
	 */
	private static boolean isEmptyWithTrim(Cell cell) {
		return cell == null || cell.getValue() == null;
	}

}
