/*
 * Loads the reconciliation settings for the request's pk_bills and converts them to a grid using
 * the page code. It then hands the grid and a pk-keyed map of the same settings to
 * RcpSettingListPageUtil.dealReconDimAndExcludeOrg for further processing. It returns null when
 * the body does not parse or when an exception is wrapped without rethrowing.
 */
package fendetor.web.fip.reconwb.action;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import nc.itf.fip.reconsetting.IReconSettingService;
import nc.vo.fip.reconsetting.ReconSettingVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;
import fendetor.web.fip.reconwb.utils.RcpSettingListPageUtil;
import fendetor.web.fip.txmsgdata.action.SearchInfo;

public class RcpSettingListPageQueryAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		Grid grid = null;
		IJson json = JsonFactory.create();
		SearchInfo info = json.fromJson(request.read(), SearchInfo.class);
		if (Objects.isNull(info)) {
			return null;
		}
		IReconSettingService reconSettingService = ServiceLocator.find(IReconSettingService.class);
		try {
			// 查询数据
			ReconSettingVO[] reconSettings = reconSettingService
					.findReconSettingListByPkForListPage(info.getPk_bills());
			// key:pk_reconsetting value:对应的对账设置VO
			Map<String, ReconSettingVO> pkMap = new HashMap<>();
			// If two settings share a pk_reconsetting, the later one wins in the map, though both
			// remain in the array turned into grid rows.
			for (ReconSettingVO vo : reconSettings) {
				pkMap.put(vo.getPk_reconsetting(), vo);
			}
			
			// 查询数据转为grid
			GridOperator operator = new GridOperator(info.getPagecode());
			// Grid rows follow the array order, so the map lets the util match each row to its VO
			// by key instead of by position.
			grid = operator.toGrid(reconSettings);
			RcpSettingListPageUtil.dealReconDimAndExcludeOrg(grid, pkMap);
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return grid;
	}

}
