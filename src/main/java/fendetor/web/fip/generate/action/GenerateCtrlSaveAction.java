/*
 * Saves one scheme ID against every combination of the posted source bill types and organisations.
 * Four positional conditions give the scheme ID, the destination bill type and two comma-separated
 * lists, and the group comes from the session. One control scheme record is built for each pair,
 * and all records are sent to the service in a single batch call.
 */
package fendetor.web.fip.generate.action;

import java.util.ArrayList;

import nc.vo.fip.ctrl.ControlSchemeVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.querytemplate.candidate.QueryTemplateInfo4Web;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.generate.IGenerateCtrlService;

public class GenerateCtrlSaveAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String str = request.read();
		IJson json = JsonFactory.create();
		QueryTemplateInfo4Web info = json.fromJson(str, QueryTemplateInfo4Web.class);
		// 获取方案id
		String schemaid = info.getConditions().get(0).getValue().getFirstvalue();
		// 获取目的单据类型
		String des_billtype = info.getConditions().get(1).getValue().getFirstvalue();
		// 获取来源单据类型（多个，逗号分隔）
		String src_billtypes = info.getConditions().get(2).getValue().getFirstvalue();
		// 获取组织（多个，逗号分隔）
		String pk_orgs = info.getConditions().get(3).getValue().getFirstvalue();
		// 获取集团
		String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
		// For example, sources "A,B" and organisations "o1,o2,o3" give 2 × 3 = 6 records, each
		// with the same scheme, destination and group.
		String[] split = src_billtypes.split(",");
		String[] orgSplit = pk_orgs.split(",");
		if (split != null && split.length > 0) {
			// The initial capacity counts only source types; the list grows to hold the extra
			// organisations.
			ArrayList<ControlSchemeVO> list = new ArrayList<ControlSchemeVO>(split.length);
			for (String src_billtype : split) {
				for (String pk_org : orgSplit) {
					ControlSchemeVO vo = new ControlSchemeVO();
					vo.setSchemeid(schemaid);
					vo.setDes_billtype(des_billtype);
					vo.setSrc_billtype(src_billtype);
					vo.setPk_org(pk_org);
					vo.setPk_group(pk_group);
					list.add(vo);
				}
			}
			// 批量保存方案
			IGenerateCtrlService service = ServiceLocator.find(IGenerateCtrlService.class);
			try {
				service.batchSaveSchemaid(list);
			} catch (BusinessException e) {
				ExceptionUtils.wrapException(e);
			}
		}
		return null;
	}

}
