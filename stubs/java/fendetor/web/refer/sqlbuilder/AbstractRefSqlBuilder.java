// Stand-in for the ERP's base of ref SQL builders: no extra SQL, parameters or order of its own, and the group of a request.
package fendetor.web.refer.sqlbuilder;

import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.processor.IRefSqlBuilder;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.pubitf.platform.db.SqlParameterCollection;

public abstract class AbstractRefSqlBuilder implements IRefSqlBuilder {

  @Override
  public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
    return null;
  }

  @Override
  public SqlParameterCollection getExtraSqlParameter(RefQueryInfo refQueryInfo, RefMeta refMeta) {
    return null;
  }

  @Override
  public String getOrderSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
    return null;
  }

  /** The group of the ref request, else the signed-in group. */
  protected String getPk_group(RefQueryInfo refQueryInfo) {
    Object pk_group = refQueryInfo.getQueryCondition() == null ? null : refQueryInfo.getQueryCondition().get("pk_group");
    return pk_group != null ? (String) pk_group : SessionContext.getInstance().getClientInfo().getPk_group();
  }
}
