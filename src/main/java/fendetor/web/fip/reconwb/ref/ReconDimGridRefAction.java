/*
 * Serves a grid reference over reconciliation dimensions, also returning metaid and dimpropflag,
 * and limits rows to the one reconciliation system named in the query condition, optionally
 * narrowed to source or target dimensions.
 */
package fendetor.web.fip.reconwb.ref;

import java.util.Map;

import nc.bs.sec.esapi.NCESAPI;
import nc.vo.fip.reconsysreg.ReconSysDimVO;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

/*
 * 对账维度参照
 */
public class ReconDimGridRefAction extends DefaultGridRefAction {

	@Override
	public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
		RefMeta meta = new RefMeta();

		meta.setCodeField("code");
		meta.setNameField("name");
		meta.setPkField("pk_rs_dim");
		meta.setTableName(ReconSysDimVO.getDefaultTableName());
		meta.setExtraFields(new String[] { "metaid", "dimpropflag" });
		meta.setMutilLangNameRef(true);
		return meta;
	}

	// 默认参照过滤条件
	public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
		Map<String, String> param = refQueryInfo.getQueryCondition();
		String pk_reconsystem = param.get("pk_reconsystem");
		StringBuffer extraSql = new StringBuffer();
		// 所属对账系统相同
		if (!StringUtils.isEmpty(pk_reconsystem)) {
			extraSql.append("pk_reconsystem").append("='" + NCESAPI.sqlEncode(pk_reconsystem) + "'");
		} else {
			// With no system key, the always-false 1=2 lists no dimension and still gives the
			// later and clauses a left operand.
			extraSql.append("1=2");// 都不显示
		}
		String isSrc = param.get("isSrc");
		// 区分源目 标identify
		if (!StringUtils.isEmpty(isSrc) && "Y".equals(isSrc)) {
			// No emptiness check is needed because the fragment already holds the system test or
			// 1=2.
			extraSql.append(" and ").append("srcflag").append("='Y'");
		} else if (!StringUtils.isEmpty(isSrc) && "N".equals(isSrc)) {
			extraSql.append(" and ").append("desflag").append("='Y'");
		}

		return extraSql.toString();
	}
}
