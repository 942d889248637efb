// Stand-in for the ERP's grid: the model that a page's table shows.
package fendetor.framework.web.ui.pattern.grid;

import fendetor.framework.web.ui.model.GridModel;

public class Grid {

  private final GridModel model = new GridModel();

  public GridModel getModel() {
    return this.model;
  }
}
