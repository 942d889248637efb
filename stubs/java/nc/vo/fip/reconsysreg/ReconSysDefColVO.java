// Stand-in for a custom column of a reconciliation system (table fip_rs_defcol).
package nc.vo.fip.reconsysreg;

import nc.vo.pub.SuperVO;

public class ReconSysDefColVO extends SuperVO {

  private String pk_defcol;

  private String pk_reconsystem;

  private String code;

  private String name;

  @Override
  public String getTableName() {
    return "fip_rs_defcol";
  }

  @Override
  public String getPKFieldName() {
    return "pk_defcol";
  }

  public String getPk_defcol() {
    return this.pk_defcol;
  }

  public void setPk_defcol(String pk_defcol) {
    this.pk_defcol = pk_defcol;
  }

  public String getPk_reconsystem() {
    return this.pk_reconsystem;
  }

  public void setPk_reconsystem(String pk_reconsystem) {
    this.pk_reconsystem = pk_reconsystem;
  }

  public String getCode() {
    return this.code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
