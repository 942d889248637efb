/*
 * Grid reference over fip_factor showing display code and name. getExtraSql always limits rows to
 * the session group and, when pk_systypecode is given, to the system code of the bill type that
 * IBillTypeService returns for it.
 */
package fendetor.web.fip.ref;

import java.util.HashMap;
import java.util.Map;

import nc.itf.fip.opreatinglog.IBillTypeService;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

/**
 *表体业务项参照
 * 
 */
public class FactorTypeGridRef extends DefaultGridRefAction {

	@Override
	public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
		RefMeta meta = new RefMeta();
		meta.setCodeField("displaycode");
		meta.setNameField("displayname");
		meta.setPkField("pk_factor");
		meta.setTableName("fip_factor");
		meta.setMutilLangNameRef(true);
		return meta;
	}
	@Override
	public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
		Map<String, String> param = refQueryInfo.getQueryCondition();
		String pkgroup = SessionContext.getInstance().getClientInfo().getPk_group();
		param = param == null ? new HashMap<String, String>() : param;
		// The group condition comes from the session, not from the condition map, and is always
		// present.
		String ret = " and  pk_group = '" + pkgroup + "' ";

		String pksystypecode = param.get("pk_systypecode");

		BilltypeVO billType = null;
		try {
			// The lookup runs even when pk_systypecode is null or empty; a null result leaves
			// billtypestr as an empty string.
			billType = ServiceLocator.find(IBillTypeService.class).getBilltype(pksystypecode);
		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}
		String billtypestr = "";
		if (billType != null)
			billtypestr = billType.getSystemcode();

		// The column is compared with the bill type's system code, not with the value passed in;
		// if no bill type was found, the condition becomes pk_systypecode=''.
		if (pksystypecode != null && !"".equals(pksystypecode)) {
			ret += " and pk_systypecode='" + billtypestr + "'";
		}
		return ret;
	}

}
