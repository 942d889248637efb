/*
 * Starts work for operating log rows picked in a grid: it reloads them by key and routes each one
 * by its stored operate flag. Rows that failed at init are sent again as messages. Rows still
 * initializing, initializing with work running, or being deleted are skipped. Every other row is
 * recomputed in one batch call. Failed rows that carry a batch number pull in every log of that
 * batch, which are then grouped by group id; failed rows with no batch number are grouped by
 * source bill type. Each group goes out in one sendMessages call, built by convertVOs.
 */
package fendetor.web.fip.operatinglog.action;

import com.yonyou.cloud.ncc.NCCEnv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.pubitf.fip.service.IFipMessageService;
import nc.vo.fip.operatinglogs.OperatingFlagEmu;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.pub.SqlTools;
import nc.vo.fip.service.FipBasicRelationVO;
import nc.vo.fip.service.FipMessageVO;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

/**
 * 生成凭证流水任务
 */
public class OperatingLogGenerateAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {

		GridOperator operator = new GridOperator();

		// 分组依据：来源单据类型
		String groupId = null;
		// 批次号
		String global_batchno=null;

		Map<String, List<OperatingLogVO>> map = new HashMap<>();

		// 需要替换任务的任务流水pks
		ArrayList<String> list = new ArrayList<>();

		// 任务生成参数
		Map<String, Object> paramMap = new HashMap<>();
		try {

			SessionContext.getInstance().setAppcode("10170412");

			// 与前台交互，参数：本次需要生成任务的流水
			OperatingLogVO[] vos = (OperatingLogVO[]) operator.toVos(request);

			if (vos == null || vos.length <= 0) {
				return null;
			}
			// 非合并部署时取首条流水的批次号
			if(!NCCEnv.isMerged()){
				// When deployment is merged, global_batchno stays null, and recomputeByPKs then
				// gets a null sagas_batchno.
				global_batchno = vos[0].getBatchno();
			} 

			// 生成任务的流水pks
			String[] pks = new String[vos.length];

			for (int i = 0; i < vos.length; i++) {
				pks[i] = vos[i].getPk_operatinglog();
			}
			// 从数据库查询需要生成任务的流水VO
			vos = ServiceLocator.find(IOperatingLog.class).queryByPKs(pks);

			// The posted VOs supply only keys, so the flags tested below come from the stored
			// rows. A null result becomes an empty array, so nothing is routed and the method
			// still returns "success".
			if (vos == null) {
				vos = new OperatingLogVO[] {};
			}

			Set<String> groupIdSet = new HashSet<>();
			// 1.按照src_billtype分组
			for (OperatingLogVO vo : vos) {

				// 初始化失败的流水重新发送消息
				if (Objects.equals(vo.getOperateflag(), OperatingFlagEmu.FLAG_INIT_ERROR)) {
					if (StringUtils.isNotBlank(vo.getBatchno())) {
						// Only the batch number is kept here, so a duplicate batch is collected
						// once. Step 3 loads every log with that batch number, which can add rows
						// that were not selected.
						groupIdSet.add(vo.getBatchno());
					} else {
						groupId = vo.getSrc_billtype();
						List<OperatingLogVO> opvos = map.computeIfAbsent(groupId, k -> new ArrayList<>());
						opvos.add(vo);
					}
				} else if (Objects.equals(vo.getOperateflag(), OperatingFlagEmu.FLAG_INIT)
						|| Objects.equals(vo.getOperateflag(), OperatingFlagEmu.FLAG_INIT_RUNNING)
						|| Objects.equals(vo.getOperateflag(), OperatingFlagEmu.FLAG_DELETE_RUNNING)) {
					continue;
				} else {
					// Any flag not named above, null included, sends the row to recompute.
					list.add(vo.getPk_operatinglog());
				}
			}

			IOperatingLog logService = ServiceLocator.find(IOperatingLog.class);

			// 2.生成任务（修改任务对应的流水）
			if (!list.isEmpty()) {
				paramMap.put("pklist", list);
				paramMap.put("isUseOrgRule", false);
				paramMap.put("sagas_batchno", global_batchno);// 批次号
				// The recompute call gets one map holding all keys, with org rules turned off and
				// the batch number taken from the first posted row.
				logService.recomputeByPKs(paramMap);
			}

			// 3.补发返回报错数据
			OperatingLogVO[] batchLogvos = null;
			if (!groupIdSet.isEmpty()) {
				// Rows loaded by batch are grouped by getGroupid, not by src_billtype, but they
				// share the map with the step 1 groups. A key that appears in both places ends up
				// in one list.
				String wherepart_oplog = " " + SqlTools.getInStr("batchno", new ArrayList<>(groupIdSet), false);
				batchLogvos = logService.queryByWhere(wherepart_oplog);
			}
			if (batchLogvos != null) {
				for (OperatingLogVO logvo : batchLogvos) {
					List<OperatingLogVO> opvos = map.computeIfAbsent(logvo.getGroupid(), k -> new ArrayList<>());
					opvos.add(logvo);
				}
			}

			if (!map.isEmpty()) {

				for (List<OperatingLogVO> volist : map.values()) {
					// One message array per group, so the number of sendMessages calls equals the
					// number of distinct keys in the map.
					FipMessageVO[] messagevos = convertVOs(volist);
					// 4.发送消息
					ServiceLocator.find(IFipMessageService.class).sendMessages(messagevos);
				}
			}
			return "success";
		} catch (Exception e) {
			// After the exception is passed to wrapException, null is returned, the same as for an
			// empty request.
			ExceptionUtils.wrapException(e);
			return null;
		}
	}

	/**
	 * Builds one message per log, with type 0 and the log's source relation as its info. A null or
	 * empty list yields an empty array.
	 */
	private FipMessageVO[] convertVOs(List<OperatingLogVO> vos) {
		List<FipMessageVO> messagevoList = new ArrayList<>();

		if (vos != null && !vos.isEmpty()) {
			for (OperatingLogVO logvo : vos) {

				FipMessageVO vo = new FipMessageVO();
				vo.setMessageinfo(FipBasicRelationVO.convertFromOperatingVO(logvo).getSrcRelation());
				vo.setMessagetype(0);

				messagevoList.add(vo);
			}
		}

		return messagevoList.toArray(new FipMessageVO[] {});
	}

}
