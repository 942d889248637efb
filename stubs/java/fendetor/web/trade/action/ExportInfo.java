// Stand-in for the ERP's Excel export request: the module and bill type of the scheme.
package fendetor.web.trade.action;

public class ExportInfo {

  private String moduleName;

  private String billType;

  public String getModuleName() {
    return this.moduleName;
  }

  public void setModuleName(String moduleName) {
    this.moduleName = moduleName;
  }

  public String getBillType() {
    return this.billType;
  }

  public void setBillType(String billType) {
    this.billType = billType;
  }
}
