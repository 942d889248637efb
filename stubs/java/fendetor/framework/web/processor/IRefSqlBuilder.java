// Stand-in for the ERP's ref SQL builder: extra where SQL, its parameters and the order of a ref's query.
package fendetor.framework.web.processor;

import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.pubitf.platform.db.SqlParameterCollection;

public interface IRefSqlBuilder {

  String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta);

  SqlParameterCollection getExtraSqlParameter(RefQueryInfo refQueryInfo, RefMeta refMeta);

  String getOrderSql(RefQueryInfo refQueryInfo, RefMeta refMeta);
}
