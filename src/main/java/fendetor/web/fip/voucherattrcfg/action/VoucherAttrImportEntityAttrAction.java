/*
 * Imports entity attribute settings of one bill type into voucher attribute configuration. The
 * bill type is read from the JSON body. Entity attribute configs are queried by bill type alone,
 * the current voucher attributes by bill type and session group, and both arrays are handed to the
 * service's importAttrCfg. The method returns null.
 */
package fendetor.web.fip.voucherattrcfg.action;

import java.util.HashMap;

import nc.itf.fip.attconfig.IFipEntityAttConfig;
import nc.itf.fip.voucherattrcfg.IVoucherAttrCfgService;
import nc.vo.fip.attconfig.EntityAttributeConfigVO;
import nc.vo.fip.voucherattrcfg.VoucherAttrVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;

public class VoucherAttrImportEntityAttrAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		try {
			// 获取参数
			String paramJson = request.read();
			IJson json = JsonFactory.create();
			@SuppressWarnings("unchecked")
			HashMap<String, Object> paramMap = (HashMap<String, Object>) json.fromJson(paramJson, HashMap.class);
			String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
			if (paramMap != null && paramMap.size() > 0) {
				// A body without billtype leaves this null, and the null is set on both query VOs
				// as is.
				String billtype = (String) paramMap.get("billtype");
				// 获得当前交易类型下所有的分录属性
				EntityAttributeConfigVO entityVO = new EntityAttributeConfigVO();
				entityVO.setPk_billtype(billtype);
				EntityAttributeConfigVO[] entityVOs = ServiceLocator.find(IFipEntityAttConfig.class)
						.queryByVO(entityVO);
				
				// 获取当前交易类型下所有的辅助属性
				VoucherAttrVO attrVO = new VoucherAttrVO();
				attrVO.setPk_billtype(billtype);
				attrVO.setPk_group(pk_group);
				
				// The group filter here keeps other groups' voucher attributes out of what
				// importAttrCfg receives.
				VoucherAttrVO[] attrVOs = ServiceLocator.find(IVoucherAttrCfgService.class).queryByVO(attrVO);
				// 导入 分录属性定义表中已维护
				ServiceLocator.find(IVoucherAttrCfgService.class).importAttrCfg(entityVOs, attrVOs);
			}
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

	
}
