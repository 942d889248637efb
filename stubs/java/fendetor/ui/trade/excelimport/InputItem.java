// Stand-in for an item of the ERP's Excel import dialog: one column of the template.
package fendetor.ui.trade.excelimport;

public class InputItem {

  private final String itemKey;

  private final String showName;

  public InputItem(String itemKey, String showName) {
    this.itemKey = itemKey;
    this.showName = showName;
  }

  public String getItemKey() {
    return this.itemKey;
  }

  public String getShowName() {
    return this.showName;
  }
}
