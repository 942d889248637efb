/*
 * Answers the generation rule page. When a template oid is given it fetches the rule card data.
 * When query conditions are present it also looks up the checked scheme ID for the destination
 * bill type, source bill type and organisation. Both results go into one map under "dataArr" and
 * "schemaid".
 */
package fendetor.web.fip.generate.action;

import java.util.HashMap;
import java.util.Map;

import nc.vo.fip.ctrl.ControlSchemeVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.querytemplate.candidate.QueryTemplateInfo4Web;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.generate.IGenerateCtrlService;

// 查询默认生成规则
public class GenerateCtrlAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String str = request.read();
		IJson json = JsonFactory.create();
		String[] carddata = null;
		QueryTemplateInfo4Web info = json.fromJson(str, QueryTemplateInfo4Web.class);
		// Without an oid the rule lookup is skipped and "dataArr" maps to null.
		if (info.getOid() != null) {
			IGenerateCtrlService service = ServiceLocator.find(IGenerateCtrlService.class);
			try {
				carddata = service.getGenerateRule(info.getOid());
			} catch (BusinessException e) {
				ExceptionUtils.wrapException(e);
			}
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// 设置左侧卡片信息
		map.put("dataArr", carddata);
		// 设置右侧schemaid
		if (info.getConditions() != null && info.getConditions().size() > 0) {
			// Conditions are read by position (0 destination bill type, 1 source bill type, 2
			// organisation), so at least three must be sent in that order.
			String des_billtype = info.getConditions().get(0).getValue().getFirstvalue();
			String src_billtype = info.getConditions().get(1).getValue().getFirstvalue();
			String pk_org = info.getConditions().get(2).getValue().getFirstvalue();
			ControlSchemeVO vo = new ControlSchemeVO();
			vo.setDes_billtype(des_billtype);
			vo.setSrc_billtype(src_billtype);
			vo.setPk_org(pk_org);
			String schemaid = null;
			IGenerateCtrlService service = ServiceLocator.find(IGenerateCtrlService.class);
			try {
				schemaid = service.getCheckedData(vo);
			} catch (BusinessException e) {
				ExceptionUtils.wrapException(e);
			}
			map.put("schemaid", schemaid);
		}
		return map;
	}

}
