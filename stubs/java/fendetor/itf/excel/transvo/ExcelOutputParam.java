// Stand-in for the ERP's Excel output request: the template's file name and columns, and the data asked for.
package fendetor.itf.excel.transvo;

import java.util.List;

import fendetor.ui.trade.excelimport.InputItem;
import fendetor.vo.excel.scheme.BillDefination;

public class ExcelOutputParam {

  private String moduleID;

  private String billtype;

  private String fileName;

  private String[] pks;

  private List<InputItem> inputitems;

  private BillDefination billDefination;

  private boolean exporttByTeml;

  public void setModuleID(String moduleID) {
    this.moduleID = moduleID;
  }

  public String getBilltype() {
    return this.billtype;
  }

  public void setBilltype(String billtype) {
    this.billtype = billtype;
  }

  public String getFileName() {
    return this.fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public String[] getPks() {
    return this.pks;
  }

  public void setPks(String[] pks) {
    this.pks = pks;
  }

  public List<InputItem> getInputitems() {
    return this.inputitems;
  }

  public void setInputitems(List<InputItem> inputitems) {
    this.inputitems = inputitems;
  }

  public void setBillDefination(BillDefination billDefination) {
    this.billDefination = billDefination;
  }

  public void setExporttByTeml(boolean exporttByTeml) {
    this.exporttByTeml = exporttByTeml;
  }
}
