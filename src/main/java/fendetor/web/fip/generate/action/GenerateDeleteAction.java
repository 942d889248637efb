/*
 * Deletes generation records selected in a grid. The rows are converted to operating logs and
 * their keys collected. The first row's operate flag decides the whole batch: flag 2 deletes the
 * reloaded operating logs, flag 3 deletes relation records found by the same keys, and any other
 * flag does nothing. Each branch calls the unmerged variant of the service when the environment is
 * not merged.
 */
package fendetor.web.fip.generate.action;

import com.yonyou.cloud.ncc.NCCEnv;

import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.itf.fip.relation.IFipRelation;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.relation.FipRelationVO;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

public class GenerateDeleteAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		// 设置交互类
		GridOperator operator = new GridOperator();
		try {
			// The app code is set in the session before the rows are converted or any service is
			// called.
			SessionContext.getInstance().setAppcode("10170410");
			// 将前台传入的字符串转为VO
			OperatingLogVO[] vos = (OperatingLogVO[]) operator.toVos(request);
			if (vos != null && vos.length > 0) {
				String[] pks = new String[vos.length];
				for (int i = 0; i < vos.length; i++) {
					pks[i] = vos[i].getPk_operatinglog();
				}
				Integer billstate = vos[0].getOperateflag();
				if (billstate == 2) {
					// 查询完整的VO
					vos = ServiceLocator.find(IOperatingLog.class).queryByPKs(pks);
					if (vos == null) {
						throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("10170410", "1101704100090"));
					}
					BatchOperateVO batchVO = new BatchOperateVO();
					batchVO.setDelObjs(vos);
					IOperatingLog operatingLog = ServiceLocator.find(IOperatingLog.class);
					if (!NCCEnv.isMerged()) {
						operatingLog.batchSaveUnMerged(batchVO);
					} else {
						operatingLog.batchSave(batchVO);
					}
				} else if (billstate == 3) {
					// The operating log keys are passed directly as relation keys; if no relation
					// record is found, the same business exception as above is thrown.
					FipRelationVO[] fipVos = ServiceLocator.find(IFipRelation.class).queryByPKs(pks);
					if (fipVos == null || fipVos.length <= 0) {
						throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("10170410", "1101704100090"));
					}
					IFipRelation fipRelation = ServiceLocator.find(IFipRelation.class);

					if (!NCCEnv.isMerged()) {
						fipRelation.deleteUnMerged(fipVos, Boolean.FALSE);
					} else {
						fipRelation.delete(fipVos, Boolean.FALSE);
					}
				}

			}
		} catch (Exception e) {
			ExceptionUtils.wrapException(e.getMessage(), e);
		}
		// A successful delete returns null, so the page gets no data back.
		return null;
	}

}
