/*
 * Deletes selected operating logs. The posted grid rows are converted to OperatingLogVO objects,
 * and their keys are used to reload the full records. When not merged, the records are deleted
 * through deleteOplogWFW; when merged, they are passed to batchSave as delete objects. The session
 * app code is set before any of this runs.
 */
package fendetor.web.fip.operatinglog.action;

import com.yonyou.cloud.ncc.NCCEnv;

import java.util.HashMap;
import java.util.Map;

import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.operatinglogs.OperatingLogVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

public class OperatingLogDeleteAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		GridOperator operator = new GridOperator();
		Map<String, String> map = null;
		try {
			SessionContext.getInstance().setAppcode("10170412");
			OperatingLogVO[] vos = (OperatingLogVO[]) operator.toVos(request);

			if (null != vos && vos.length > 0) {
				// 根据前台界面传递的主键，获取完整的数据
				String[] pks = new String[vos.length];
				for (int i = 0; i < vos.length; i++) {
					pks[i] = vos[i].getPk_operatinglog();
				}
				vos = ServiceLocator.find(IOperatingLog.class).queryByPKs(pks);
			}

			if (!NCCEnv.isMerged()) {
				ServiceLocator.find(IOperatingLog.class).deleteOplogWFW(vos);
			} else {
				BatchOperateVO batchVO = new BatchOperateVO();
				batchVO.setDelObjs(vos);
				ServiceLocator.find(IOperatingLog.class).batchSave(batchVO);
			}
			// The result map is created only after the delete call returns, so a failure leaves it
			// null, and "delete" is set to "success" only on completion.
			map = new HashMap<String, String>();
			map.put("delete", "success");
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return map;
	}

}
