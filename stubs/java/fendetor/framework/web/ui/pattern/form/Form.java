// Stand-in for the ERP's form: the model that a card's head shows.
package fendetor.framework.web.ui.pattern.form;

import fendetor.framework.web.ui.model.GridModel;

public class Form {

  private GridModel model = new GridModel();

  public GridModel getModel() {
    return this.model;
  }

  public void setModel(GridModel model) {
    this.model = model;
  }
}
