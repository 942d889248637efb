// Stand-in for a line of the ERP's Excel import log.
package fendetor.web.trade.action;

import nc.vo.pub.SuperVO;

public class ExcelImportLogVO extends SuperVO {

  private String linelog;

  public String getLinelog() {
    return this.linelog;
  }

  public void setLinelog(String linelog) {
    this.linelog = linelog;
  }
}
