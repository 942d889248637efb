// Stand-in for the ERP's translator of ref displays: the template metadata is not here, so the values stay as they are.
package fendetor.framework.web.convert.translate;

import fendetor.framework.web.ui.pattern.billcard.BillCard;
import fendetor.framework.web.ui.pattern.billgrid.BillGrid;
import fendetor.framework.web.ui.pattern.grid.Grid;

public class Translator {

  public void translate(Grid grid) {
  }

  public void translate(BillGrid grid) {
  }

  public void translate(BillCard card) {
  }
}
