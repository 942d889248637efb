/*
 * Applies one set of header values to many transfer templates at once. The JSON body is read as a
 * map: "srcBill" lists source bill types, "updateField" names the fields to change, and "datavo"
 * carries the new values. "desbilltype", "desOrg", "pk_group" and "templateType" narrow the
 * targets. Two TransTemplateVOs are built: datavo holds the values to write, and vo holds the
 * target bill type, org and group. Both go to batchUpdateHeadVOs, whose result is returned.
 */
package fendetor.web.fip.transtemplate.action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.itf.fip.transtemplate.IFipTransTemplate;
import nc.vo.fip.transtemplate.TransTemplateVO;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;

/**
 * 批量更新
 * 
 * 
 */
public class TranstemplateBatchUpdateAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String str = request.read();
		IJson json = JsonFactory.create();
		TransTemplateVO datavo = new TransTemplateVO();
		TransTemplateVO vo = new TransTemplateVO();
		try {
			Map<String, Object> map = json.fromJson(str, HashMap.class);
			//key :srcBill[必输-src_billtype值集合]  updateField[需更新的字段]  datavo[向表头更新的数据]
			if (map != null && map.size() > 0) {
				List<String> srcbillList = (List<String>) map.get("srcBill");
				String[] srcBills = null;
				if (srcbillList != null && srcbillList.size() > 0) {
					srcBills = new String[srcbillList.size()];
					srcbillList.toArray(srcBills);
				}
				// A missing or empty source list is rejected with a localised BusinessException,
				// which the catch below hands to wrapException.
				if (srcBills == null) {
					throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("10170408",
							"1101704080014")

					);
				}
				List<String> updateFieldList = (List<String>) map.get("updateField");
				String[] updateFields = null;
				// An empty or missing field list leaves updateFields null, and it is passed to the
				// service that way.
				if (updateFieldList != null && updateFieldList.size() > 0) {
					updateFields = new String[updateFieldList.size()];
					updateFieldList.toArray(updateFields);
				}
				Map<String, Object> dataMap = (Map<String, Object>) map.get("datavo");
				if (dataMap != null && dataMap.size() > 0) {
					// generatemode and desbillmode arrive as strings and are parsed to Integer, so
					// "2" becomes 2. A non-numeric string throws NumberFormatException, which the
					// general catch below receives. The two flags that follow must arrive as JSON
					// booleans to pass the Boolean cast.
					if (StringUtils.isNotEmpty((String) dataMap.get("generatemode"))) {
						datavo.setGeneratemode(Integer.valueOf((String) dataMap.get("generatemode")));
					}
					if (StringUtils.isNotEmpty((String) dataMap.get("desbillmode"))) {
						datavo.setDesbillmode(Integer.valueOf((String) dataMap.get("desbillmode")));
					}
					if (dataMap.get("effectflag") != null) {
						datavo.setEffectflag(UFBoolean.valueOf((Boolean) dataMap.get("effectflag")));
					}
					if (dataMap.get("isleachbody") != null) {
						datavo.setIsleachbody(UFBoolean.valueOf((Boolean) dataMap.get("isleachbody")));
					}
					if (dataMap.get("pk_docconvert") != null) {
						datavo.setPk_docconvert((String) dataMap.get("pk_docconvert"));
					}
					if (dataMap.get("pk_sumrule") != null) {
						datavo.setPk_sumrule((String) dataMap.get("pk_sumrule"));
					}
					if (dataMap.get("pk_glsumrule") != null) {
						datavo.setPk_glsumrule((String) dataMap.get("pk_glsumrule"));
					}

				}
				String desbilltype = (String) map.get("desbilltype");
				String desOrg = (String) map.get("desOrg");
				String pk_group = (String) map.get("pk_group");
				String templateType = (String) map.get("templateType");
				// 根据pk_group是否有值判断调用SessionContext.getInstance().getClientInfo().getPk_group();
				if (StringUtils.isEmpty(pk_group)) {
					pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
				}

				vo.setDes_billtype(desbilltype);
				vo.setPk_org(desOrg);
				vo.setPk_group(pk_group);

				IFipTransTemplate service = ServiceLocator.find(IFipTransTemplate.class);
				
				return service.batchUpdateHeadVOs(srcBills, updateFields, datavo, vo, templateType);
			}
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		// Reached when the parsed map is null or empty, or after an exception has been passed to
		// wrapException.
		return null;
	}

}
