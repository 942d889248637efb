// Stand-in for the ERP's bill grid: a head grid and a body grid of one page template.
package fendetor.framework.web.ui.pattern.billgrid;

import fendetor.framework.web.ui.pattern.grid.Grid;

public class BillGrid {

  private Grid head;

  private Grid body;

  private String templetid;

  private String pageid;

  public Grid getHead() {
    return this.head;
  }

  public void setHead(Grid head) {
    this.head = head;
  }

  public Grid getBody() {
    return this.body;
  }

  public void setBody(Grid body) {
    this.body = body;
  }

  public String getTempletid() {
    return this.templetid;
  }

  public void setTempletid(String templetid) {
    this.templetid = templetid;
  }

  public String getPageid() {
    return this.pageid;
  }

  public void setPageid(String pageid) {
    this.pageid = pageid;
  }
}
