// Stand-in for the ERP's transaction-type ref over bd_billtype, which FIP's SQL builders filter.
package fendetor.web.uapbd.ref;

import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

public class TransTypeGridRef extends DefaultGridRefAction {

  @Override
  public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
    RefMeta meta = new RefMeta();
    meta.setTableName("bd_billtype");
    meta.setPkField("pk_billtypeid");
    meta.setCodeField("pk_billtypecode");
    meta.setNameField("billtypename");
    meta.setExtraFields(new String[] {"parentbilltype"});
    return meta;
  }
}
