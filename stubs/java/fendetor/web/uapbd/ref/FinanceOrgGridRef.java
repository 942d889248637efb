// Stand-in for the ERP's finance-organisation ref over org_financeorg (table alias a), which Org2ndFilterSQLBuilder and PfxxSysconfOrgSqlBuilder filter.
package fendetor.web.uapbd.ref;

import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

public class FinanceOrgGridRef extends DefaultGridRefAction {

  @Override
  public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
    RefMeta meta = new RefMeta();
    meta.setTableName("org_financeorg a");
    meta.setPkField("a.pk_financeorg");
    meta.setCodeField("a.code");
    meta.setNameField("a.name");
    return meta;
  }
}
