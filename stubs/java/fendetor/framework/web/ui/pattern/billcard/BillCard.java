// Stand-in for the ERP's bill card: a head form and a body grid, with its page and template.
package fendetor.framework.web.ui.pattern.billcard;

import fendetor.framework.web.ui.pattern.form.Form;
import fendetor.framework.web.ui.pattern.grid.Grid;

public class BillCard {

  private Form head = new Form();

  private Grid body = new Grid();

  private String pageid;

  private String templetid;

  public Form getHead() {
    return this.head;
  }

  public void setHead(Form head) {
    this.head = head;
  }

  public Grid getBody() {
    return this.body;
  }

  public void setBody(Grid body) {
    this.body = body;
  }

  public String getPageid() {
    return this.pageid;
  }

  public void setPageid(String pageid) {
    this.pageid = pageid;
  }

  public String getTempletid() {
    return this.templetid;
  }

  public void setTempletid(String templetid) {
    this.templetid = templetid;
  }
}
