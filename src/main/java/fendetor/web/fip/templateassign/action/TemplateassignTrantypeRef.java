/*
 * Backs a grid reference over the bill-type table that lists only transaction types. getRefMeta
 * maps the code, name and key columns of bd_billtype. getExtraSql builds the where clause that
 * limits rows to transactions of the session's group or of no group, and optionally to one parent
 * bill type.
 */
package fendetor.web.fip.templateassign.action;

import java.util.Map;

import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

public class TemplateassignTrantypeRef extends DefaultGridRefAction {

	@Override
	public RefMeta getRefMeta(RefQueryInfo ref) {
		RefMeta meta = new RefMeta();
		meta.setCodeField("pk_billtypecode");
		meta.setNameField("billtypename");
		meta.setPkField("pk_billtypeid");
		meta.setTableName("bd_billtype");
		return meta;
	}

	@Override
	public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
		// A pk_group of '~' or null also matches, so types that belong to no group appear
		// alongside the session group's own.
		String wherePart = " istransaction = 'Y' and (pk_group='"
				+ SessionContext.getInstance().getClientInfo().getPk_group() + "' or pk_group = '~' or pk_group is null)";
		Map<String, String> map = refQueryInfo.getQueryCondition();
		// With no query condition, or with no parentbilltype entry, only the transaction and group
		// filter applies.
		if (map != null && !map.isEmpty()) {
			String parentbilltype = map.get("parentbilltype");
			// 转义单引号，防止SQL注入
			if (parentbilltype != null) {
				parentbilltype = parentbilltype.replace("'", "''");
				wherePart = wherePart + " and parentbilltype = '" + parentbilltype + "'";
			}
		}
		return wherePart;

	}

}
