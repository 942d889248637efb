/*
 * Grid reference over fip_billitem, limited to items whose pk_billtype is 'TX01'. It adds an extra
 * column that labels each item's position as head or body, and sorts by position, then attrcode.
 */
package fendetor.web.fip.ref;

import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.pubitf.platform.db.SqlParameterCollection;
import fendetor.web.refer.DefaultGridRefAction;

/** 税务档案参照
 *  
 * 
 */
public class TxBillItemRef extends DefaultGridRefAction {

	@Override
	public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {

		RefMeta ret = new RefMeta();
		String headLabel = "表头";
		String bodyLabel = "表体";
		ret.setCodeField("attrcode");
		ret.setNameField("attrname");
		ret.setPkField("pk_billitem");
		ret.setTableName("fip_billitem");
		// 附加显示项目位置（表头/表体）
		String[] columns = { 
	    		"case position when 1 then '" + headLabel + "'" + 
	    		" when 2 then '" + bodyLabel + "'" + 
	    		" end position"
	    };
		ret.setExtraFields(columns);
		return ret;
	}

	@Override
	public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
		StringBuffer stringBuffer = new StringBuffer();
		// A fixed filter that reads nothing from the request's query condition.
		stringBuffer.append(" pk_billtype = 'TX01' ");
		return stringBuffer.toString();
	}

	@Override
	public SqlParameterCollection getExtraSqlParameter(RefQueryInfo para, RefMeta meta) {

		// No bind parameters are returned, since the filter has no placeholders.
		return null;
	}

	@Override
	public String getOrderSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(" order by position,attrcode ");
		return stringBuffer.toString();
	}
}
