// Stand-in for the ERP's grid: the model that a page's table shows, and the page's own JSON beside it.
package fendetor.framework.web.ui.pattern.grid;

import fendetor.framework.web.ui.model.GridModel;

public class Grid {

  private GridModel model = new GridModel();

  private String userjson;

  private String pageid;

  public GridModel getModel() {
    return this.model;
  }

  public void setModel(GridModel model) {
    this.model = model;
  }

  public String getUserjson() {
    return this.userjson;
  }

  public void setUserjson(String userjson) {
    this.userjson = userjson;
  }

  public String getPageid() {
    return this.pageid;
  }

  public void setPageid(String pageid) {
    this.pageid = pageid;
  }
}
