/*
 * Handles a request to query generatable bill data. The JSON body is parsed into a two-dimensional
 * string array and passed to the bill generation service with bill-type splitting on. The returned
 * operating logs are filtered by operate flag and converted to a grid. An empty filtered result is
 * thrown as a business exception rather than returned as an empty grid.
 */
package fendetor.web.fip.generate.action;

import java.util.ArrayList;
import java.util.List;

import nc.itf.fip.opreatinglog.IGenerateBillService;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.link.GenerateParameter;

import fendetor.base.exception.BusinessException;
import fendetor.base.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

/**
 * 生成单据的请求Action
 */
public class GenerateBillAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String str = request.read();
		IJson json = JsonFactory.create();
		String[][] datas;
		try {
			datas = json.fromJson(str, String[][].class);
			GenerateParameter para = new GenerateParameter();
			para.setSplitByBilltype(true);
			IGenerateBillService service = ServiceLocator.find(IGenerateBillService.class);
			List<OperatingLogVO> vos = service.generateBillQuery(datas, para);
			OperatingLogVO[] logvos = null;
			// 只保留操作标志为4的操作日志
			List<OperatingLogVO> newVOs = new ArrayList<OperatingLogVO>();
			if (vos != null && vos.size() > 0) {
				for (OperatingLogVO vo : vos) {
					// Comparing through String.valueOf turns a null flag into "null", so it is
					// dropped along with every flag other than 4.
					if ("4".equals(String.valueOf(vo.getOperateflag()))) {
						newVOs.add(vo);
					}
				}
				if (newVOs.size() > 0) {
					logvos = new OperatingLogVO[newVOs.size()];
					newVOs.toArray(logvos);
				}
			}
			// 创建操作日志的操作员
			GridOperator oper = new GridOperator("10170410_1017041001");
			if (logvos != null && logvos.length > 0) {
				return oper.toGrid(logvos);
			} else {
				throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("10170410", "1101704100016"));
			}
		} catch (Exception e) {
			// The business exception thrown above is caught here as well, so every failure goes
			// through wrapException; null is returned only if that call does not throw.
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

}
