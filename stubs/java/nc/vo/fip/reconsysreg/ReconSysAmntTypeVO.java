// Stand-in for an amount type of a reconciliation system (table fip_rs_amttype).
package nc.vo.fip.reconsysreg;

import nc.vo.pub.SuperVO;

public class ReconSysAmntTypeVO extends SuperVO {

  private String pk_rs_amttype;

  private String pk_reconsystem;

  private String moduleid;

  private String code;

  private String name;

  private String srcflag;

  private String desflag;

  public static String getDefaultTableName() {
    return "fip_rs_amttype";
  }

  @Override
  public String getTableName() {
    return getDefaultTableName();
  }

  @Override
  public String getPKFieldName() {
    return "pk_rs_amttype";
  }

  public String getPk_rs_amttype() {
    return this.pk_rs_amttype;
  }

  public void setPk_rs_amttype(String pk_rs_amttype) {
    this.pk_rs_amttype = pk_rs_amttype;
  }

  public String getPk_reconsystem() {
    return this.pk_reconsystem;
  }

  public void setPk_reconsystem(String pk_reconsystem) {
    this.pk_reconsystem = pk_reconsystem;
  }

  public String getModuleid() {
    return this.moduleid;
  }

  public void setModuleid(String moduleid) {
    this.moduleid = moduleid;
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

  public String getSrcflag() {
    return this.srcflag;
  }

  public void setSrcflag(String srcflag) {
    this.srcflag = srcflag;
  }

  public String getDesflag() {
    return this.desflag;
  }

  public void setDesflag(String desflag) {
    this.desflag = desflag;
  }

  /** The name in the session's language; one language here. */
  public String getMutilangName() {
    return this.name;
  }
}
