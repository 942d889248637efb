/*
 * Declares a grid reference whose getRefMeta returns null, so it supplies no table or field
 * metadata of its own.
 */
package fendetor.web.fip.reconwb.ref;

import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

public class ReconDimMapRefAction extends DefaultGridRefAction {

  @Override
  public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
    return null;
  }
}
