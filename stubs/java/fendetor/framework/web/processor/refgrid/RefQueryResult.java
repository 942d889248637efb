// Stand-in for the ERP's ref answer: the rows of the asked page and the paging.
package fendetor.framework.web.processor.refgrid;

import fendetor.framework.web.ui.model.PageInfo;
import fendetor.framework.web.ui.model.refgrid.RefRow;

public class RefQueryResult {

  private RefRow[] rows;

  private PageInfo page;

  public RefRow[] getRows() {
    return this.rows;
  }

  public void setRows(RefRow[] rows) {
    this.rows = rows;
  }

  public PageInfo getPage() {
    return this.page;
  }

  public void setPage(PageInfo page) {
    this.page = page;
  }
}
