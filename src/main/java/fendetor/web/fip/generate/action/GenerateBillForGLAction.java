/*
 * Turns operating logs sent from the page into vouchers and returns them in the shape the page
 * needs. The posted logs supply only keys and group IDs. The full logs are re-read by key, given
 * back those group IDs, and handed to the voucher generation service. The first log's destination
 * group and bill type pick a voucher processing class, loaded by name, which converts the result
 * into a list for several vouchers or a card for one. A missing result at any step returns null.
 */
package fendetor.web.fip.generate.action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.itf.fip.opreatinglog.GenerateVouchersService;
import nc.itf.fip.opreatinglog.IFipInterfaceService;
import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.vo.fip.operatinglogs.OperatingLogVO;

import fendetor.base.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.pattern.billcard.BillCard;
import fendetor.putitf.riart.billtype.IBillRelatedAppService;
import fendetor.web.fip.generate.tool.IVoucherDataProcessAction;

/**
 * 根据操作日志生成凭证
 */
public class GenerateBillForGLAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String str = request.read();
		IJson json = JsonFactory.create();
		Object result = null;
		IVoucherDataProcessAction voucherProcess = null;
		Map<String, Object> resultMap = new HashMap<String, Object>();
		try {
			OperatingLogVO[] olvos = json.fromJson(str, OperatingLogVO[].class);
			if (olvos == null || olvos.length <= 0)
				return null;
			Map<String, String> map = new HashMap<String, String>();
			List<String> list = new ArrayList<String>();
			for (OperatingLogVO vo : olvos) {
				map.put(vo.getPk_operatinglog(), vo.getGroupid());
				list.add(vo.getPk_operatinglog());
			}
			// 根据前端传的主键查询操作日志
			OperatingLogVO[] vos = ServiceLocator.find(IOperatingLog.class)
					.queryByPKs(list.toArray(new String[0]));
			if (vos == null || vos.length <= 0)
				return null;
			// For example, if the third reloaded log has no group ID in the posted map it gets
			// "3"; a posted ID is kept as is.
			for (int i = 0; i < vos.length; i++) {
				// 保留前端传入的分组号，缺失时按序号补齐
				vos[i].setGroupid(map.get(vos[i].getPk_operatinglog()) == null ? (i + 1) + ""
						: map.get(vos[i].getPk_operatinglog()));
			}

			// 查询相关凭证处理类
			String classname = ServiceLocator.find(IFipInterfaceService.class)
					.getVoucherProcessClass(vos[0].getDes_group(), vos[0].getDes_billtype());
			Object obj = null;
			if (classname != null && !"".equals(classname))
				obj = Class.forName(classname).newInstance();
			if (obj != null && (obj instanceof IVoucherDataProcessAction))
				voucherProcess = (IVoucherDataProcessAction) obj;
			// 未定义凭证处理类时直接返回
			if (voucherProcess == null)
				return null;
			// 通过操作日志生成凭证
			GenerateVouchersService service = ServiceLocator
					.find(GenerateVouchersService.class);
			Object[] voucherVOs = (Object[]) service.generateVouchers(Arrays.asList(vos), null);

			// 区分生成单张凭证与多张凭证
			if (voucherVOs == null || voucherVOs.length <= 0)
				return null;
			else {
				// Several vouchers use the related app looked up with the true flag and the list
				// converter, and the converted list is wrapped under the "grid" key.
				if (voucherVOs.length > 1) {
					map = ServiceLocator.find(IBillRelatedAppService.class).queryRelatedAppInfo(vos[0].getDes_billtype(),
							6, true);
					if (map == null || map.size() <= 0)
						return null;
					result = voucherProcess.listConvert(map.get("pagecode"), voucherVOs);
					resultMap.put("grid", result);
					return resultMap;
				} else {
					map = ServiceLocator.find(IBillRelatedAppService.class).queryRelatedAppInfo(vos[0].getDes_billtype(),
							6, false);
					if (map == null || map.size() <= 0)
						return null;
					result = voucherProcess.voucherConvert(map.get("pagecode"), voucherVOs[0]);
					// A map result is returned directly and a BillCard is returned as is; any
					// other result yields the empty resultMap.
					if (result instanceof Map) {
						resultMap = (Map<String, Object>) result;
						return resultMap;
					} else if (result instanceof BillCard) {
						return result;
					} else {
						return resultMap;
					}
				}
			}
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

}
