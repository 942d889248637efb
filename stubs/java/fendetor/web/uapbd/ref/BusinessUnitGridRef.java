// Stand-in for the ERP's business-unit (organisation) ref over org_orgs, which OrgSqlBuilder filters.
package fendetor.web.uapbd.ref;

import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

public class BusinessUnitGridRef extends DefaultGridRefAction {

  @Override
  public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
    RefMeta meta = new RefMeta();
    meta.setTableName("org_orgs");
    meta.setPkField("pk_org");
    meta.setCodeField("code");
    meta.setNameField("name");
    return meta;
  }
}
