/*
 * Reloads the operating logs whose keys are posted as JSON and returns them as one grid page in a
 * map. The keys feed a paginated query run with a fresh PageInfo. Its "pageVos" and "allPks"
 * replace the earlier queryByPKs result. The rows then get their business type from
 * IBusiTypeService, and improveGrid fills in display text. The map holds "grid" and "isMerged"
 * only when rows came back. Empty input, no rows, or an exception caught and passed to
 * wrapException all return the empty map.
 */
package fendetor.web.fip.operatinglog.action;

import com.yonyou.cloud.ncc.NCCEnv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.itf.fip.opreatinglog.IBusiTypeService;
import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.vo.bd.pub.BDCacheQueryUtil;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.pub.FipBaseDataProxy;
import nc.vo.fip.pub.SqlTools;
import nc.vo.ml.MultiLangContext;
import nc.vo.org.AccbookVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;

import fendetor.base.exception.ExceptionUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.dto.baseapp.querytree.dataformat.PageInfo;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

import org.apache.commons.lang3.ArrayUtils;

public class QueryPageListByPksAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {

		String requestJson = request.read();
		IJson json = JsonFactory.create();
		Map<String, Object> resMap = new HashMap<>();
		try {
			// Only pk_operatinglog is read from each posted VO. Every other field is ignored.
			OperatingLogVO[] oldvos = json.fromJson(requestJson, OperatingLogVO[].class);

			if (ArrayUtils.isNotEmpty(oldvos)) {
				List<String> list = new ArrayList<>();

				for (OperatingLogVO vo : oldvos) {
					list.add(vo.getPk_operatinglog());
				}

				// This result is used only when pagemap is null. Otherwise it is replaced by the
				// page rows.
				OperatingLogVO[] vos = ServiceLocator.find(IOperatingLog.class)
						.queryByPKs(list.toArray(new String[] {}));

				// This PageInfo is read back after the query for page size, index and totals. A
				// size or index that is not numeric makes parseInt throw, which sends control to
				// the catch and leaves the map empty.
				PageInfo page = new PageInfo();

				Map<String, Object> pagemap = ServiceLocator.find(IOperatingLog.class)
						.queryPaginationDataByWhere(
								SqlTools.getInStr("pk_operatinglog", list.toArray(new String[] {}), true), page, false,
								-1);
				String[] allPks = null;
				if (pagemap != null) {
					vos = (OperatingLogVO[]) pagemap.get("pageVos");
					// allPks stays null if the query returned no map, and the grid gets a null key
					// list.
					allPks = (String[]) pagemap.get("allPks");
				}
				GridOperator operator = new GridOperator("10170412_1017041201");
				if (ArrayUtils.isNotEmpty(vos)) {
					
					//显示业务类型字段
					vos = ServiceLocator.find(IBusiTypeService.class).queryByVOs(vos);
					
					Grid grid = operator.toGrid(vos);
					grid.getModel().setAllpks(allPks);
					fendetor.framework.web.ui.model.PageInfo pageInfo = new fendetor.framework.web.ui.model.PageInfo();
					pageInfo.setPageSize(Integer.parseInt(page.getPageSize()));
					pageInfo.setPageIndex(Integer.parseInt(page.getPageIndex()));
					pageInfo.setTotal(page.getTotal());
					pageInfo.setTotalPage(page.getTotalPage());
					grid.getModel().setPageinfo(pageInfo);

					// 完善数据
					this.improveGrid(grid);
					resMap.put("grid", grid);
					// The merged flag is put only next to a grid, so callers cannot rely on it
					// when no rows came back.
					if(!NCCEnv.isMerged()){
						resMap.put("isMerged", false);
					}else{
						resMap.put("isMerged", true);
					}
				}

			}

		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return resMap;
	}

	/**
	 * 完善数据，前台没显示的数据在后台拼接
	 * 
	 * @param grid
	 * @throws BusinessException
	 */
	private void improveGrid(Grid grid) throws BusinessException {
		// 当前语种
		int currLangIndex = MultiLangContext.getInstance().getCurrentLangSeq();

		// Fills missing display text on each row: raw values for document names, code plus
		// localized name for bill types, and the localized book name for execution books. Language
		// index 1 reads the base name field. Any other index N reads the attribute with N added to
		// its name, for example "billtypename2".
		if (grid == null || grid.getModel() == null) {
			return;
		}

		// 集团
		String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();

		Map<String, String> mapAccBook = new HashMap<>();
		for (Row row : grid.getModel().getRows()) {
			// 业务单据名称
			Cell cell = row.getCell("src_defdoc1");
			// A blank display for the business document name falls back to the cell's raw value.
			if (cell != null && StringUtils.isBlank(cell.getDisplay())) {
				cell.setDisplay((String) cell.getValue());
			}

			// 单据类型
			Cell billTypeCell = row.getCell("src_billtype");
			if (billTypeCell != null && StringUtils.isBlank(billTypeCell.getDisplay())) {
				// 单据类型编码
				if (billTypeCell.getValue() != null) {
					String billTypeCode = (String) billTypeCell.getValue();
					// 编码中间含空格时不查询
					if (StringUtils.isEmpty(billTypeCode) || !billTypeCode.trim().contains(" ")) {
						BilltypeVO billtypeVO = FipBaseDataProxy.getBilltype(pk_group, billTypeCode.trim());
						if (billtypeVO != null && StringUtils.isNotBlank(billtypeVO.getBilltypename())) {
							if (currLangIndex == 1) {
								billTypeCell.setDisplay(billTypeCode + billtypeVO.getBilltypename());
							} else {
								billTypeCell.setDisplay(
										billTypeCode + billtypeVO.getAttributeValue("billtypename" + currLangIndex));
							}
						}
					}
				}

			}

			// 执行账簿
			if (row.getCell("des_factor1") != null) {
				// mapAccBook caches each book's display within this call, so repeated books are
				// looked up once. A cached empty or null display is looked up again.
				Cell desFactor1 = row.getCell("des_factor1");
				String value = (String) desFactor1.getValue();

				if (StringUtils.isNotEmpty(value)) {
					String display = mapAccBook.get(value);
					if (StringUtils.isEmpty(display)) {
						Object[] accBookVOS = BDCacheQueryUtil.queryVOsByIDs(AccbookVO.class, "pk_accbook",
								new String[] { value }, null);

						if (accBookVOS != null) {
							// Only the first VO returned for the key is used.
							AccbookVO accbookVO = (AccbookVO) accBookVOS[0];
							if (accbookVO != null) {

								if (currLangIndex == 1) {
									display = accbookVO.getName();
								} else {
									display = (String) accbookVO.getAttributeValue("name" + currLangIndex);
								}

								mapAccBook.put(value, display);
							}
						}
					}

					// If the book was not found, display is null and the cell's display is set to
					// null.
					desFactor1.setDisplay(display);
				}
			}

		}

	}

}
