/*
 * Adds a filter to a grid reference query. getExtraSql and getExtraSqlParameter use the same
 * empty-map test, so the two placeholders always come with two bound values, or neither.
 */
package fendetor.web.fip.orgrule.action;

import java.util.Map;

import fendetor.framework.web.processor.IRefSqlBuilder;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.pubitf.platform.db.SqlParameterCollection;

public class GridRefActionExt implements IRefSqlBuilder {

  @Override
  public String getExtraSql(RefQueryInfo para, RefMeta meta) {
    Map<String, String> map = para.getQueryCondition();
    if (map == null || map.isEmpty()) {
      return "";
    }
    // The first placeholder excludes one bill type code and the second requires a parent bill
    // type.
    return " and pk_billtypecode  !=?  and  parentbilltype=?  ";
  }

  @Override
  public SqlParameterCollection getExtraSqlParameter(RefQueryInfo para, RefMeta meta) {
    SqlParameterCollection sc = new SqlParameterCollection();
    Map<String, String> map = para.getQueryCondition();
    if (map != null && !map.isEmpty()) {
      // Values are added in the placeholders' order, billtypecode then parentbill.
      sc.addVarChar(map.get("billtypecode"));
      sc.addVarChar(map.get("parentbill"));
    }
    return sc;
  }

  @Override
  public String getOrderSql(RefQueryInfo para, RefMeta meta) {
    // No extra ordering is supplied.
    return null;
  }

}
