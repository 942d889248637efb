// Stand-in for the ERP's accounting-book ref over org_accbook, which AccountBookTreeRef4Fip and OrgWithGlobalAllDataRefAction filter.
package fendetor.web.uapbd.ref;

import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

public class AccountingBookGridRef extends DefaultGridRefAction {

  @Override
  public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
    RefMeta meta = new RefMeta();
    meta.setTableName("org_accbook");
    meta.setPkField("pk_accbook");
    meta.setCodeField("code");
    meta.setNameField("name");
    return meta;
  }
}
