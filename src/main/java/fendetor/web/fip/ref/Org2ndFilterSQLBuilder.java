/*
 * Filters a reference by the src_org condition. Rows must share a corp with that org, and must
 * either be that org or have no accounting book with accountenablestate 2 linked to it through
 * pk_relorg. A blank src_org returns null, which adds no filter.
 */
package fendetor.web.fip.ref;

import java.util.Map;

import nc.bs.sec.esapi.NCESAPI;

import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.sqlbuilder.AbstractRefSqlBuilder;

/**
 * 联查凭证单号参照修改财务组织SQL
 */
public class Org2ndFilterSQLBuilder extends AbstractRefSqlBuilder{

	@Override
	public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
		Map<String, String> paramMap = refQueryInfo.getQueryCondition();
		String pk_org = paramMap.get("src_org");
		if (pk_org == null || "".equals(pk_org.trim())) {
			return null;
		}
		// The id is escaped once and reused in both subqueries.
		pk_org = NCESAPI.clientSqlEncode(pk_org);
		StringBuilder sql = new StringBuilder();
		sql.append(" and a.pk_corp in (select pk_corp from org_orgs where pk_org='" + pk_org + "')");
		sql.append(" and (a.pk_org='" + pk_org + "' or not exists(select 1 from org_accountingbook where pk_relorg=a.pk_org and accountenablestate=2))");
		return sql.toString();
	}
}
