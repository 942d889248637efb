/*
 * Converts the request's query info into a query scheme and takes its joined FROM/WHERE SQL. It
 * passes that SQL together with the raw condition list to the reconciliation work service.
 * Matching results become a grid whose model also carries the full pk list. It returns null when
 * the body does not parse, when no results come back, or when a BusinessException is wrapped
 * without rethrowing.
 */
package fendetor.web.fip.reconwb.action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nc.itf.fip.reconwork.IReconWorkService;
import nc.ui.querytemplate.querytree.FromWhereSQL;
import nc.ui.querytemplate.querytree.IQueryScheme;
import nc.vo.fip.reconwork.ReconworkResultVO;
import nc.vo.pub.BusinessException;

import fendetor.dto.baseapp.querytree.dataformat.Condition;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;
import fendetor.impl.platform.common.util.CollectionUtils;
import fendetor.pubitf.platform.query.INCCloudQueryService;
import fendetor.web.fip.txmsgdata.action.SearchInfo;

public class RcpWorkQueryAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		Grid grid = null;
		IJson json = JsonFactory.create();
		SearchInfo info = json.fromJson(request.read(), SearchInfo.class);
		if (Objects.isNull(info)) {
			return null;
		}
		INCCloudQueryService queryService = ServiceLocator.find(INCCloudQueryService.class);
		IQueryScheme scheme = queryService.convertCondition(info.getQueryInfo());
		// The raw conditions are read from the same query info that produced the scheme, so both
		// arguments describe one query.
		List<Condition> conditionList = info.getQueryInfo().getQuerycondition().getConditions();
		FromWhereSQL metasql = scheme.getTableJoinFromWhereSQL();
		
		IReconWorkService iReconWorkService = ServiceLocator.find(IReconWorkService.class);
		try {
			ReconworkResultVO[]  reconworkResults =  iReconWorkService.findReconWorkList(conditionList,metasql);
			List<String> pks = new ArrayList<>();
			Map<String, ReconworkResultVO> pkMap = new HashMap<>();
			if(reconworkResults!=null){
				for (ReconworkResultVO vo: reconworkResults){
					// Pks are trimmed and kept in result order, one per result including
					// duplicates, while the map keys use the untrimmed value.
					pks.add(vo.getPk_reconsetting().trim());
					pkMap.put(vo.getPk_reconsetting(), vo);
				}
				// 查询数据转为grid
				if (CollectionUtils.isNotEmpty(pks)) {
					// pks is non-empty exactly when the result array is, since each result adds
					// one entry.
					grid = toPageGrid(reconworkResults, info,pks);
				}
			}

		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}
		return grid;
	}
	
	/**
	 * @param reconworkResults
	 *            全部查询结果
	 * @param searchInfo
	 *            含有页面编码
	 * @param allPks
	 *            全部主键
	 * @return 转换后的grid
	 */
	private Grid toPageGrid(ReconworkResultVO[] reconworkResults, SearchInfo searchInfo, List<String> allPks) {
		GridOperator operator = new GridOperator(searchInfo.getPagecode());
		// subList(0, length) spans the whole array, so every result is converted; the ArrayList
		// copy detaches it from the array.
		List<ReconworkResultVO> pageVos = new ArrayList<>(Arrays.asList(reconworkResults).subList(0, reconworkResults.length));
		// The flag is set before toGrid so the conversion applies it.
		operator.setTransFlag(Boolean.TRUE);
		Grid grid = operator.toGrid(pageVos.toArray());
		// 设置pk
		grid.getModel().setAllpks(allPks.toArray(new String[0]));
		return grid;
	}

}
