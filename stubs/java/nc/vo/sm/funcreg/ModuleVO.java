// Stand-in for the ERP's module, a system of bill types (table dap_dapsystem).
package nc.vo.sm.funcreg;

import nc.vo.pub.SuperVO;

public class ModuleVO extends SuperVO {

  private String moduleid;

  private String systypecode;

  private String systypename;

  private String resid;

  @Override
  public String getTableName() {
    return "dap_dapsystem";
  }

  @Override
  public String getPKFieldName() {
    return "moduleid";
  }

  public String getModuleid() {
    return this.moduleid;
  }

  public void setModuleid(String moduleid) {
    this.moduleid = moduleid;
  }

  public String getSystypecode() {
    return this.systypecode;
  }

  public void setSystypecode(String systypecode) {
    this.systypecode = systypecode;
  }

  public String getSystypename() {
    return this.systypename;
  }

  public void setSystypename(String systypename) {
    this.systypename = systypename;
  }

  public String getResid() {
    return this.resid;
  }

  public void setResid(String resid) {
    this.resid = resid;
  }
}
