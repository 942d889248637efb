// Stand-in for FIP's transfer template as a page sends it: its head and rule grids, and the targets of a copy.
package fendetor.dto.fip.transtemplate;

import fendetor.framework.web.ui.pattern.grid.Grid;

public class TransTemplateWebVO {

  private Grid head;

  private Grid body;

  private String[] copyDesPrams;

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

  public String[] getCopyDesPrams() {
    return this.copyDesPrams;
  }

  public void setCopyDesPrams(String[] copyDesPrams) {
    this.copyDesPrams = copyDesPrams;
  }
}
