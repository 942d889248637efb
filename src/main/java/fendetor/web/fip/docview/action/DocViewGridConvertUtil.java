/*
 * Turns mapping-list value objects into UI grids and fills each cell's display text from names
 * looked up through IDocViewListQuery. toGridForDocViewList builds the header grid,
 * toGridForDocView the detail grid of factor rows, and toGridForSrcDocGroup a grid of source
 * groups. displayDocvalue splits a "value:display" string held in one cell. Cell values keep ids
 * while the display carries names; in the detail grid a value with no looked-up name shows its own
 * text.
 */
package fendetor.web.fip.docview.action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.vo.fip.docview.DocViewListVO;
import nc.vo.fip.docview.DocViewVO;
import nc.vo.fip.docview.SrcDocGroupVO;
import nc.vo.pub.BusinessException;

import fendetor.commons.lang.ArrayUtils;
import fendetor.dto.fip.docview.DocTranslateDTO;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.convert.pattern.GridConvertor;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.pubitf.fip.docview.IDocViewListQuery;

public class DocViewGridConvertUtil {
	/**
	 * Collects all org book and document ids first, so a single query serves every row. Child
	 * arrays are stripped from each input VO before conversion, which changes the input objects in
	 * place.
	 */
	public static Grid toGridForDocViewList(Collection<DocViewListVO> viewListVOs, String areacode)
			throws BusinessException {
		Set<String> orgbooks = new HashSet<>();
		Set<String> docIDs = new HashSet<>();
		for (DocViewListVO vo : viewListVOs) {
			orgbooks.add(vo.getPk_setorg1());
			docIDs.add(vo.getDesdocid());
			// Source ids are joined with commas into srcdocname; ids A and B give "A,B", which the
			// row loop below splits again to show names.
			String srcNames = "";
			if (ArrayUtils.isNotEmpty(vo.getSrcdocgroup())) {
				for (SrcDocGroupVO groupVO : vo.getSrcdocgroup()) {
					docIDs.add(groupVO.getPk_srcdocid());
					if ("".equals(srcNames)) {
						srcNames = groupVO.getPk_srcdocid();
					} else {
						srcNames = srcNames + "," + groupVO.getPk_srcdocid();
					}
				}
			}
			vo.setSrcdocname(srcNames);
			vo.setSrcdocobj(null);
			vo.setViewobj(null);
			vo.setSrcdocgroup(null);
			vo.setClassviews(null);
		}
		Object[] infos = ServiceLocator.find(IDocViewListQuery.class)
				.queryDocViewListInfos(orgbooks.toArray(new String[0]), docIDs.toArray(new String[0]));
		// infos[0] is read as org book names by id and infos[1] as document names by id. When the
		// query returns null, the raw id is shown for the org book and the destination document.
		HashMap<String, String> orgbookMap = infos != null ? (HashMap<String, String>) infos[0] : null;
		HashMap<String, String> beanMap = infos != null ? (HashMap<String, String>) infos[1] : null;
		GridConvertor convertor = new GridConvertor();
		Grid grid = convertor.toGrid(areacode, viewListVOs.toArray(new DocViewListVO[0]));
		for (Row row : grid.getModel().getRows()) {
			if (row.getValues().get("pk_setorg1") != null) {
				Cell cell = row.getValues().get("pk_setorg1");
				String pk_setorg1 = cell.getValue() == null ? null : cell.getValue().toString();
				// A non-null map with no entry for the id gives null display text, not the id.
				String bookName = orgbookMap != null ? orgbookMap.get(pk_setorg1) : pk_setorg1;
				cell.setDisplay(bookName);
				row.getValues().put("pk_setorg1", cell);
			}
			if (row.getValues().get("desdocid") != null) {
				Cell cell = row.getValues().get("desdocid");
				String desdocid = cell.getValue() == null ? null : cell.getValue().toString();
				String descdocName = beanMap != null ? beanMap.get(desdocid) : desdocid;
				cell.setDisplay(descdocName);
				row.getValues().put("desdocid", cell);
			}
			if (row.getValues().get("srcdocname") != null) {
				Cell cell = row.getValues().get("srcdocname");
				String srcdocname = cell.getValue() == null ? null : cell.getValue().toString();
				String displayName = "";
				String[] srcIDs = srcdocname != null ? srcdocname.split(",") : null;
				if (ArrayUtils.isNotEmpty(srcIDs)) {
					for (String id : srcIDs) {
						// Without a name map every docName is empty, so displayName stays empty
						// and the cell shows no text.
						String docName = beanMap != null ? beanMap.get(id) : "";
						if ("".equals(displayName)) {
							displayName = docName;
						} else {
							displayName = displayName + "," + docName;
						}
					}
				}
				cell.setDisplay(displayName);
				row.getValues().put("srcdocname", cell);
			}
		}
		return grid;
	}

	/**
	 * Builds a grid from the detail rows of all the given lists, or returns null when none has
	 * detail rows. srcdocIdMap links each pk_classview to its list's comma-joined source ids, so
	 * factorvalueN can be matched with the N-th source document.
	 */
	public static Grid toGridForDocView(Collection<DocViewListVO> viewListVOs, String desdocTypeID, String areacode)
			throws BusinessException {
		List<DocTranslateDTO> params = new ArrayList<>();
		Map<String, Set<String>> paraMap = new HashMap<>();
		Map<String, String> docNameMap = new HashMap<>();
		Map<String, String> srcdocIdMap = new HashMap<>();
		Collection<DocViewVO> viewVOs = new ArrayList<>();
		for (DocViewListVO vo : viewListVOs) {
			String srcNames = "";
			// 明细节点
			if (vo.getClassviews() != null && vo.getClassviews().length > 0) {
				viewVOs.addAll(Arrays.asList(vo.getClassviews()));
			}
			if (vo.getSrcdocgroup() != null && vo.getSrcdocgroup().length > 0) {
				for (SrcDocGroupVO groupVO : vo.getSrcdocgroup()) {
					if ("".equals(srcNames)) {
						srcNames = groupVO.getPk_srcdocid();
					} else {
						srcNames = srcNames + "," + groupVO.getPk_srcdocid();
					}
				}
				srcdocIdMap.put(vo.getPk_classview(), srcNames);
			}
		}
		GridConvertor convertor = new GridConvertor();
		Grid grid = null;
		if (!viewVOs.isEmpty()) {
			grid = convertor.toGrid(areacode, viewVOs.toArray(new DocViewVO[0]));
			for (DocViewVO vo : viewVOs) {
				String pk_classview = vo.getPk_classview();
				String[] srcDocIDs = srcdocIdMap.get(pk_classview) != null
						? srcdocIdMap.get(pk_classview).split(",")
						: null;
				// paraMap groups the values to translate by document id: destination values go
				// under desdocTypeID and factorvalueN under the N-th source id, so one request
				// resolves all names.
				Set<String> desDocValues = paraMap.computeIfAbsent(desdocTypeID, k -> new HashSet<>());
				if (vo.getDesdocvalue() != null) {
					desDocValues.add(vo.getDesdocvalue());
				}
				if (srcDocIDs != null) {
					String factorvalue = "factorvalue";
					for (int i = 0; i < srcDocIDs.length; i++) {
						// For source ids "A,B", factorvalue1 is collected under A and factorvalue2
						// under B.
						Set<String> pks = paraMap.computeIfAbsent(srcDocIDs[i], k -> new HashSet<>());
						String fieldName = factorvalue + (i + 1);
						if (vo.getAttributeValue(fieldName) != null) {
							pks.add((String) vo.getAttributeValue(fieldName));
						}
					}
				}
			}
			for (Map.Entry<String, Set<String>> entry : paraMap.entrySet()) {
				String id = entry.getKey();
				Set<String> pks = entry.getValue();
				// Ids with no collected values are not sent, and the lookup is skipped when
				// nothing is left.
				if (pks != null && !pks.isEmpty()) {
					DocTranslateDTO dto = new DocTranslateDTO();
					dto.setId(id);
					dto.setPks(pks);
					params.add(dto);
				}
			}
			if (!params.isEmpty()) {
				// The result is read below with the document id followed directly by the value as
				// key, so id D with value 7 gives "D7".
				docNameMap = ServiceLocator.find(IDocViewListQuery.class)
						.getDocNameByPKForShow(params.toArray(new DocTranslateDTO[0]));
			}
			for (Row row : grid.getModel().getRows()) {
				displayDesDocvalue(row, docNameMap, desdocTypeID);
				// Fields 1 to 9 are filled in turn. Each call returns early for an empty value, or
				// when the row's list has fewer source ids than its index.
				displayFactorvalue(row, 1, docNameMap, srcdocIdMap);
				displayFactorvalue(row, 2, docNameMap, srcdocIdMap);
				displayFactorvalue(row, 3, docNameMap, srcdocIdMap);
				displayFactorvalue(row, 4, docNameMap, srcdocIdMap);
				displayFactorvalue(row, 5, docNameMap, srcdocIdMap);
				displayFactorvalue(row, 6, docNameMap, srcdocIdMap);
				displayFactorvalue(row, 7, docNameMap, srcdocIdMap);
				displayFactorvalue(row, 8, docNameMap, srcdocIdMap);
				displayFactorvalue(row, 9, docNameMap, srcdocIdMap);
			}
		}

		return grid;
	}

	/**
	 * Sets the display of factorvalue i from the name map and falls back to the raw value. The row
	 * must hold non-null pk_classview and factorvalue i cells.
	 */
	private static void displayFactorvalue(Row row, int i, Map<String, String> docNameMap,
			Map<String, String> srcdocIdMap) {
		String fieldName = "factorvalue" + i;
		Cell cell_factorvalue = row.getValues().get(fieldName);
		Cell cell_fk = row.getValues().get("pk_classview");
		String pk_classview = cell_fk.getValue().toString();
		String factorvalue = cell_factorvalue.getValue() == null ? "" : cell_factorvalue.getValue().toString();
		if ("".equals(factorvalue)) {
			return;
		}
		String[] srcDocIDs = srcdocIdMap.get(pk_classview) != null ? srcdocIdMap.get(pk_classview).split(",") : null;
		// With two source ids, for example, calls for i from 3 to 9 return here.
		if (srcDocIDs == null || (srcDocIDs != null && srcDocIDs.length < i)) {
			return;
		}
		String docID = srcDocIDs[i - 1];
		String key = docID + factorvalue;
		String displayName = docNameMap.get(key);
		if (displayName == null) {
			displayName = factorvalue;
		}
		// 若为记账标志 则 value 值为 boolean
		if("BS000010000100001032".equals(docID)){
			// A stored Y becomes true and anything else false, which reverses the Y/N conversion
			// made when saving.
			cell_factorvalue.setValue("Y".equals(factorvalue));
		}
		cell_factorvalue.setDisplay(displayName);
		row.getValues().put(fieldName, cell_factorvalue);
	}

	/**
	 * Uses the same lookup as factor values, keyed by the destination document type id followed by
	 * desdocvalue.
	 */
	private static void displayDesDocvalue(Row row, Map<String, String> docNameMap, String desdocID) {
		String fieldName = "desdocvalue";
		Cell cell_desdocvalue = row.getValues().get(fieldName);
		String desdocvalue = cell_desdocvalue.getValue() == null ? "" : cell_desdocvalue.getValue().toString();
		if ("".equals(desdocvalue)) {
			return;
		}
		String key = desdocID + desdocvalue;
		String displayName = docNameMap.get(key);
		if (displayName == null) {
			displayName = desdocvalue;
		}
		cell_desdocvalue.setDisplay(displayName);
		row.getValues().put(fieldName, cell_desdocvalue);
	}


	/**
	 * Splits the cell value at ':' into value and display, so "p1:Name" gives value p1 and display
	 * Name. Text without a colon, a null value included, clears both.
	 */
	public static void displayDocvalue(Row row,String fieldName){
		Cell cell_docvalue = row.getValues().get(fieldName);
		String desdocvalue = cell_docvalue.getValue() == null ? "" : cell_docvalue.getValue().toString();
		if (desdocvalue != null) {
			String[] desInfos = desdocvalue.split(":");
			if (desInfos.length >= 2 && desInfos[0] != null && desInfos[1] != null) {
				cell_docvalue.setValue(desInfos[0]);
				cell_docvalue.setDisplay(desInfos[1]);
			} else {
				cell_docvalue.setValue(null);
				cell_docvalue.setDisplay(null);
			}
			row.getValues().put(fieldName, cell_docvalue);
		}
	}
	/**
	 * Gathers the source groups of all lists into one grid, and returns null when no list has any.
	 */
	public static Grid toGridForSrcDocGroup(Collection<DocViewListVO> viewListVOs, String areacode)
			throws BusinessException {
		Collection<SrcDocGroupVO> srcDocGroupVOs = new ArrayList<>();
		for (DocViewListVO vo : viewListVOs) {
			if (vo.getSrcdocgroup() != null && vo.getSrcdocgroup().length > 0) {
				srcDocGroupVOs.addAll(Arrays.asList(vo.getSrcdocgroup()));
			}
		}
		GridConvertor convertor = new GridConvertor();
		Grid grid = null;
		if (!srcDocGroupVOs.isEmpty()) {
			grid = convertor.toGrid(areacode, srcDocGroupVOs.toArray(new SrcDocGroupVO[0]));
		}
		return grid;
	}
}
