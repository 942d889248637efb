// Stand-in for the ERP's bill card: a head form and a body grid.
package fendetor.framework.web.ui.pattern.billcard;

import fendetor.framework.web.ui.pattern.form.Form;
import fendetor.framework.web.ui.pattern.grid.Grid;

public class BillCard {

  private final Form head = new Form();

  private final Grid body = new Grid();

  public Form getHead() {
    return this.head;
  }

  public Grid getBody() {
    return this.body;
  }
}
