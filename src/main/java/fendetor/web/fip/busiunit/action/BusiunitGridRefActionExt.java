/*
 * Builds the extra WHERE clause and its bind values for a bill-type reference query, filtered on
 * the "billtypecode", "istransaction" and "parentbill" entries of the query condition map.
 * getExtraSql and getExtraSqlParameter must agree: each "?" that one emits is matched, in the same
 * order, by a value the other adds. Example: billtypecode "X", istransaction "true", parentbill
 * "P" yields " and pk_billtypecode <> ?  and parentbilltype =  ? and isaccount='Y' " with values X
 * then P.
 */
package fendetor.web.fip.busiunit.action;

import java.util.Map;

import fendetor.framework.web.processor.IRefSqlBuilder;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.pubitf.platform.db.SqlParameterCollection;

/*
 * 单据类型复核参照，传入SqlParameterCollection对象适用在nmd参照编写了SQL从句的情况通过此对象传出参数
 */

public class BusiunitGridRefActionExt implements IRefSqlBuilder {

	@Override
	public String getExtraSql(RefQueryInfo para, RefMeta meta) {
		Map<String, String> map = para.getQueryCondition();
		String addwhere = "";
		if (map.get("billtypecode") == null) {
			// With no bill type code only the account flag is filtered, so no placeholders are
			// emitted and the parameter method returns an empty collection.
			return " and isaccount='Y' ";
		}
		//参照交易类型处理
		if ((map.get("istransaction")!=null) && map.get("istransaction").equals("true")) {
			// The type being referenced is excluded from its own list; this placeholder takes the
			// first bind value.
			addwhere += " and pk_billtypecode <> ? ";
		}
		// When istransaction is absent or not exactly "true", this is the only placeholder and
		// binds the billtypecode value itself.
		addwhere += " and parentbilltype =  ? and isaccount='Y' ";
		
		return addwhere;
	}

	/* 
	 * SqlParameterCollection专用的参数类，防止参数SQL注入攻击
	 * 所有在getExtraSql中使用到的变量都请在此处赋值，顺序要一致
	 */
	@Override
	public SqlParameterCollection getExtraSqlParameter(RefQueryInfo para, RefMeta meta) {
		SqlParameterCollection sc = new SqlParameterCollection();
		Map<String, String> map = para.getQueryCondition();
		String pk_billtype = map.get("billtypecode");
		// Mirrors the early return in getExtraSql, so an empty collection pairs with SQL that has
		// no placeholders.
		if(pk_billtype==null)
			return sc; 
		if (map != null && !map.isEmpty()) {
			//参照交易类型处理
			if ((map.get("istransaction")!=null) && map.get("istransaction").equals("true")) {
				// For a transaction type the parent filter uses "parentbill" instead, and
				// billtypecode is bound first for the "<>" test.
				pk_billtype = map.get("parentbill");
				sc.addVarChar(map.get("billtypecode"));
			}
			sc.addVarChar(pk_billtype);
		}
		return sc;
	}

	/**
	 * 返回排序SQL
	 * 
	 * @param para
	 * @param meta
	 * @return
	 */
	@Override
	public String getOrderSql(RefQueryInfo para, RefMeta meta) {
		// Null means no ORDER BY clause is supplied.
		return null;
	}

}
