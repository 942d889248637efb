/*
 * Defines a grid reference over the transfer template table. Rows show code, name and the
 * isdefault flag, keyed by pk_transtemplate, and the name is multilingual. getExtraSql builds the
 * WHERE clause from optional source and destination bill types. getOrderSql lists default
 * templates first and then sorts by code.
 */
package fendetor.web.fip.transtemplate.action;

import java.util.HashMap;
import java.util.Map;

import nc.vo.fip.transtemplate.TransTemplateVO;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

public class TranstemplateGridRef extends DefaultGridRefAction{
	
	@Override
	public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
		RefMeta meta = new RefMeta();
		meta.setCodeField("code");
		meta.setNameField("name");
		meta.setExtraFields(new String[] {"isdefault"});
		meta.setPkField("pk_transtemplate");
		// The surrounding spaces keep the table name separated when it is joined into the
		// generated SQL.
		String tablename = " FIP_TRANSTEMPLATE ";
		
		meta.setTableName(tablename);
		meta.setMutilLangNameRef(true);
		return meta;
	}

	@Override
	public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
		Map<String,String> param = refQueryInfo.getQueryCondition();
		// A missing query condition is replaced by an empty map, so no bill type filters are added
		// and only the fixed pk_group restriction and the not-exists clause apply.
		param = param == null?new HashMap<String,String>():param;
		String src_billtype = param.get("src_billtype");
		String des_billtype = param.get("des_billtype");
		String strWhere = " pk_group='GLOBLE00000000000000' ";
		if (!StringUtils.isEmpty(src_billtype)) {
			// Single quotes are doubled to keep the value inside the SQL literal; for example, A'B
			// becomes 'A''B'.
			strWhere += " and src_billtype='" + src_billtype.replace("'", "''") + "'";
		}
		if (!StringUtils.isEmpty(des_billtype)) {
			strWhere += " and des_billtype='" + des_billtype.replace("'", "''") + "'";
		}
		// skip templates that have a non-initial counterpart with the same bill types and code
		strWhere += " and not exists(select 1 from " + TransTemplateVO.getDefaultTableName() 
		+ " t where t.src_billtype = "+TransTemplateVO.getDefaultTableName()+".src_billtype"
		+" and t.des_billtype = "+TransTemplateVO.getDefaultTableName()+".des_billtype"
		+" and t.code = "+ TransTemplateVO.getDefaultTableName()+".code"
		+" and t.pk_group = "+ TransTemplateVO.getDefaultTableName()+".pk_group"
		+" and t.isinit <> "+ TransTemplateVO.getDefaultTableName()+".isinit"
		+" and t.isinit = 'N')";
		// Worked case for the not-exists clause: a row with isinit 'Y' is hidden when another row
		// with the same bill types, code and group has isinit 'N'. A row with isinit 'N' never
		// matches, because t.isinit would need to be 'N' and also differ from 'N'.
		return strWhere;
	}

	public String getOrderSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
		return "order by isdefault desc, code";
	}

}
