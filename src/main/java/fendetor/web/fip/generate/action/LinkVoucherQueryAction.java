/*
 * Answers a request to look up the vouchers linked to source bills. The request body is parsed as
 * an array of source relation records, and the bill query service is asked for the vouchers
 * generated from them. The relation service's records for the same sources are converted to
 * operating-log rows and rendered as a grid. The reply map holds that grid under "grid" and, under
 * "mutitype", whether the found vouchers span more than one bill type. Any exception is passed to
 * ExceptionUtils.wrapException before null is returned.
 */
package fendetor.web.fip.generate.action;

import java.util.HashMap;
import java.util.Map;

import nc.pubitf.fip.service.IFipBillQueryService;
import nc.pubitf.fip.service.IFipRelationQueryService;
import nc.vo.fip.external.FipExtendAggVO;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.service.FipBasicRelationVO;
import nc.vo.fip.service.FipRelationInfoVO;
import nc.vo.ml.NCLangRes4VoTransl;

import fendetor.base.exception.BusinessException;
import fendetor.base.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

/**
 * 联查凭证列表
 */
public class LinkVoucherQueryAction implements ICommonAction {

	public Object doAction(IRequest request) {
		String jsonStr = request.read();
		IJson json = JsonFactory.create();
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			FipRelationInfoVO[] vos = json.fromJson(jsonStr,
					FipRelationInfoVO[].class);
			// A missing or empty array ends the request with null before any service is looked up.
			if (vos == null || vos.length <= 0) {
				return null;
			}
			IFipBillQueryService service = ServiceLocator
					.find(IFipBillQueryService.class);

			// 查询联查凭证
			FipExtendAggVO[] datavos = service.queryDesBillBySrc(vos, null);
			// The voucher lookup only checks that vouchers exist and feeds the bill-type check
			// below. The grid rows come from the relation query, not from these vouchers.
			if (datavos == null || datavos.length == 0)
				throw new BusinessException(
						NCLangRes4VoTransl.getNCLangRes().getStrByID(
								"10170410", "1101704100018")/*
															 * @res
															 * "查询联查凭证没有数据！"
															 */);
			
			// billtype holds the first voucher's bill type, and the loop stops at the first
			// voucher whose type differs. For example, types A, A, B set mutitype at the third
			// voucher.
			String billtype = null;
			boolean mutitype = false;
			for (FipExtendAggVO fipExtendAggVO : datavos) {
				if (billtype == null)
					billtype = fipExtendAggVO.getMessageinfo().getPk_billtype();
				else if (!billtype.equals(fipExtendAggVO.getMessageinfo()
						.getPk_billtype())) {
					mutitype = true;
					break;
				}
			}
			IFipRelationQueryService relationService = ServiceLocator
					.find(IFipRelationQueryService.class);
			// 根据源单据查询联查凭证
			FipBasicRelationVO[] relationinfo = relationService
					.queryRelationsBySrc(vos);
			OperatingLogVO[] logvos = new OperatingLogVO[relationinfo.length];
			for (int i = 0; i < logvos.length; i++) {
				logvos[i] = relationinfo[i].convertToOperatingLogVO();
			}
			GridOperator oper = new GridOperator("10170410_1017041001");
			Grid grid = oper.toGrid(logvos);
			map.put("mutitype", mutitype);// 标识用户是否选择了多个单据类型的单据
			map.put("grid", grid);
			return map;
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
			return null;
		}
	}

}
