// Stand-in for the ERP's tree-ref row: a ref row with its parent's pk and whether it has children.
package fendetor.framework.web.ui.model.reftree;

import fendetor.framework.web.ui.model.refgrid.RefRow;

public class TreeRefRow extends RefRow {

  private String pid;

  private boolean isleaf;

  public String getPid() {
    return this.pid;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }

  public boolean getIsleaf() {
    return this.isleaf;
  }

  public void setIsleaf(boolean isleaf) {
    this.isleaf = isleaf;
  }
}
