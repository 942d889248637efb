/*
 * Queries the global class definitions for one target bill type and source system and builds the
 * grids shown for them. The request is parsed twice: once for the query-template oid (the source
 * system) and once for a comma-separated pagecode plus an optional ClassDefineVO. The definitions
 * become the head grid, and the first matching document-view list becomes the body grid. Each head
 * row then gets three cells: the factor display name in the current language, one comma-joined
 * string of factor entity ids gathered from all definitions, and the default value with its
 * translated name. The head and body grids are returned as a list.
 */
package fendetor.web.fip.classdefglobal.action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.itf.fip.classdef.IClassDefService;
import nc.itf.fip.impacfactor.IImpacFactorService;
import nc.vo.fip.billregister.BillRegisterVO;
import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.fip.classdef.ClassFactorVO;
import nc.vo.fip.docview.DocViewListVO;
import nc.vo.fip.docview.DocViewVO;
import nc.vo.fip.impacfactor.ImpacFactorVO;
import nc.vo.ml.MultiLangContext;

import fendetor.dto.fip.docview.DocTranslateDTO;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.querytemplate.candidate.QueryTemplateInfo4Web;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.convert.pattern.GridConvertor;
import fendetor.framework.web.convert.translate.Translator;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.billgrid.BillGrid;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.pubitf.fip.classdef.IWebModuleClassdefService;
import fendetor.pubitf.fip.docview.IDocViewListQuery;
import fendetor.web.fip.classdef.action.QryAndSaveInfoVo;
import fendetor.web.fip.docview.action.DocViewGridConvertUtil;

/**
 * 单据对照档案列表查询
 * 
 */

public class ClassdefListQueryAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		try {
			String requestJson = request.read();
			IJson json = JsonFactory.create();
			QueryTemplateInfo4Web info = json.fromJson(requestJson, QueryTemplateInfo4Web.class);
			String pk_system = info.getOid();
			QryAndSaveInfoVo saveInfo = json.fromJson(requestJson, QryAndSaveInfoVo.class);
			String con = saveInfo.getPagecode();
			// Element 0 of the pagecode is used as the page id and element 2 as the target bill
			// type, so the pagecode must have at least three parts.
			String[] cons = con.split(",");

			ClassDefineVO classDefineVO = saveInfo.getClassDefineVO();

			String pk_group = "GLOBLE00000000000000";
			ClassDefineVO vo = new ClassDefineVO();
			vo.setPk_group(pk_group);
			vo.setPk_org("~");
			vo.setDes_billtype(cons[2]);
			
			
			BillRegisterVO billRegisterVO = ServiceLocator.find(IWebModuleClassdefService.class)
					.getBillRegisterInfoWeb(pk_group, cons[2]);
			// This class entity id is the query filter, and it is also the document type used
			// later to translate default values.
			String desdoctype = billRegisterVO == null?null:billRegisterVO.getClass_entity_id();

			vo.setDesdoctype(desdoctype);
			if (info.getOid() != null) {// 查询模板控件传回,与直接传回不一样
				vo.setSrc_system(info.getOid());
			} else {
				vo.setSrc_system(classDefineVO.getSrc_system());
			}
			IClassDefService service = ServiceLocator.find(IClassDefService.class);
			ClassDefineVO[] vos = service.queryByVO(vo);

			if(vos == null){
				// When the query returns null, the group key string is returned in place of the
				// grid list.
				return pk_group;
			}

			//单据对照定义
			DocViewListVO[] viewvos;
			DocViewVO[] doviewVos = null;
			// A ClassDefineVO in the request selects the document views; if there is none, the
			// first queried definition is used.
			if (classDefineVO != null) {
				BillRegisterVO billRegisterVOd = ServiceLocator.find(IWebModuleClassdefService.class)
						.getBillRegisterInfoWeb(pk_group, classDefineVO.getDes_billtype());
				String desdoctyped = billRegisterVOd == null?null:billRegisterVOd.getClass_entity_id();
				classDefineVO.setDesdoctype(desdoctyped);
				viewvos = (DocViewListVO[]) ServiceLocator.find(IWebModuleClassdefService.class)
						.doQuerDocViewListVO(classDefineVO);
			} else {
				viewvos = (DocViewListVO[]) ServiceLocator.find(IWebModuleClassdefService.class).doQuerDocViewListVO(vos[0]);
			}
			if (viewvos != null && viewvos.length > 0) {
				doviewVos = viewvos[0].getClassviews();
			}

			GridConvertor convertor = new GridConvertor();
			Grid headGrid = convertor.toGrid("classdefine", vos);
			Grid bodyGrid = null;
			// The body grid is built only when the first view list has class views; it is given
			// every view list, plus the first list's desdocid.
			if (doviewVos != null && doviewVos.length > 0) {
				bodyGrid = DocViewGridConvertUtil.toGridForDocView(Arrays.asList(viewvos), viewvos[0].getDesdocid(),
						"classviews");
					}

			//勾稽要素名称
			String desdocid="";
			IImpacFactorService ip = ServiceLocator.find(IImpacFactorService.class);
			ImpacFactorVO qvo = new ImpacFactorVO();
			qvo.setPk_group(pk_group);
			// The factor lookup is keyed on the oid from the template info, which may differ from
			// the src_system chosen above when oid is null.
			qvo.setPk_systypecode(pk_system);
			ImpacFactorVO[] factors = ip.queryByVO(qvo);
			Map<String,String> facmap = new HashMap<String,String>();
			if(factors!=null){
				for(ImpacFactorVO facvo:factors){
					facmap.put(facvo.getPk_factor(), facvo.getEntityid());
				}
			}
			for(ClassDefineVO definevo:vos){
				ClassFactorVO[] clvos = definevo.getClassfactor();
				if(clvos!=null){
					// Only the first ClassFactorVO of each definition is read, and each of its
					// nine keys found in the factor map adds that factor's entity id.
					if(facmap.containsKey(clvos[0].getPk_factor1())){
						desdocid = desdocid+facmap.get(clvos[0].getPk_factor1())+",";
					}
					if(facmap.containsKey(clvos[0].getPk_factor2())){
						desdocid = desdocid+facmap.get(clvos[0].getPk_factor2())+",";
					}
					if(facmap.containsKey(clvos[0].getPk_factor3())){
						desdocid = desdocid+facmap.get(clvos[0].getPk_factor3())+",";
					}
					if(facmap.containsKey(clvos[0].getPk_factor4())){
						desdocid = desdocid+facmap.get(clvos[0].getPk_factor4())+",";
					}
					if(facmap.containsKey(clvos[0].getPk_factor5())){
						desdocid = desdocid+facmap.get(clvos[0].getPk_factor5())+",";
					}
					if(facmap.containsKey(clvos[0].getPk_factor6())){
						desdocid = desdocid+facmap.get(clvos[0].getPk_factor6())+",";
					}
					if(facmap.containsKey(clvos[0].getPk_factor7())){
						desdocid = desdocid+facmap.get(clvos[0].getPk_factor7())+",";
					}
					if(facmap.containsKey(clvos[0].getPk_factor8())){
						desdocid = desdocid+facmap.get(clvos[0].getPk_factor8())+",";
					}
					if(facmap.containsKey(clvos[0].getPk_factor9())){
						desdocid = desdocid+facmap.get(clvos[0].getPk_factor9())+",";
					}
				}
			}
			// The last trailing comma is stripped, so "E1,E2," becomes "E1,E2". Duplicates are
			// kept when several definitions share a factor.
			if(!"".equals(desdocid)){
				desdocid = desdocid.substring(0, desdocid.length()-1);
			}
			List<DocTranslateDTO> params = new ArrayList<>();
			DocTranslateDTO dto = new DocTranslateDTO();
			// The default values are collected into a set, so each distinct key is translated once
			// for the class entity document type.
			Set<String> defpks = new HashSet<String>();
			for (ClassDefineVO o : vos) {
				if(o != null) {
					if(o.getDefaultvalue()!=null){
						defpks.add(o.getDefaultvalue());
					}
				}								
			}
			dto.setId(desdoctype);
			dto.setPks(defpks);
			params.add(dto);
			Map<String,String> docNameMap = ServiceLocator.find(IDocViewListQuery.class).
					getDocNameByPKForShow(params.toArray(new DocTranslateDTO[0]));
			int currLangIndex = MultiLangContext.getInstance().getCurrentLangSeq();
			if(headGrid.getModel() != null && headGrid.getModel().getRows() != null) {
			// This relies on the head grid having one row per element of vos, in the same order,
			// because row i is read against vos[i].
			for(int i = 0 ; i < headGrid.getModel().getRows().length ; i++) {
				Row row = headGrid.getModel().getRows()[i];
				Cell cell = new Cell();			
				if (vos != null && vos[i].getClassfactor() != null && vos[i].getClassfactor().length > 0) {
					// 取对应多语名称
					if (currLangIndex == 1) {
						cell.setDisplay((String) vos[i].getClassfactor()[0].getAttributeValue("displayname"));
					} else {
						String display = vos[i].getClassfactor()[0].getAttributeValue("displayname" + currLangIndex) == null
								? (String) vos[i].getClassfactor()[0].getAttributeValue("displayname")
								: (String) vos[i].getClassfactor()[0].getAttributeValue("displayname" + currLangIndex);
						cell.setDisplay(display);
					}
				}
				row.getValues().put("pk_classfactor", cell);
				Cell classfactor2Cell = new Cell();
				// Every row gets the same desdocid string, built from all definitions rather than
				// from this row.
				classfactor2Cell.setValue(desdocid);
				row.getValues().put("pk_classfactor2", classfactor2Cell);				
				Cell defaultValueCell = new Cell();
				if(row.getValues().get("defaultvalue") != null){
				defaultValueCell.setValue(row.getValues().get("defaultvalue").getValue());
				// The name map is keyed by the document type concatenated with the pk. For
				// example, type "T" and default "P" look up "TP".
				defaultValueCell.setDisplay(docNameMap.get(desdoctype+row.getValues().get("defaultvalue").getValue()));
				}
				// The cell is replaced even when the row had no default value, which leaves an
				// empty cell.
				row.getValues().put("defaultvalue", defaultValueCell);
			}
		}
			BillGrid bgrid = new BillGrid();
			bgrid.setHead(headGrid);
			bgrid.setBody(bodyGrid);

			// The returned list holds the same head and body grid objects that were placed on this
			// wrapper for translation. The body may be null.
			bgrid.setPageid(cons[0]);
			Translator translator = new Translator();
			translator.translate(bgrid);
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
