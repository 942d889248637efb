// Stand-in for the ERP's liability-book ref over org_liabilitybook, which LiabilityBookSqlBuilder filters.
package fendetor.web.uapbd.ref;

import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

public class LiabilityBookGridRef extends DefaultGridRefAction {

  @Override
  public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
    RefMeta meta = new RefMeta();
    meta.setTableName("org_liabilitybook");
    meta.setPkField("pk_liabilitybook");
    meta.setCodeField("code");
    meta.setNameField("name");
    return meta;
  }
}
