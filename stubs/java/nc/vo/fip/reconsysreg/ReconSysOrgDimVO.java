// Stand-in for an organisation dimension of a module's reconciliation (table fip_rs_orgdim).
package nc.vo.fip.reconsysreg;

import nc.vo.pub.SuperVO;

public class ReconSysOrgDimVO extends SuperVO {

  private String pk_rs_orgdim;

  private String moduleid;

  private String code;

  private String name;

  private String srcflag;

  private String desflag;

  public static String getDefaultTableName() {
    return "fip_rs_orgdim";
  }

  @Override
  public String getTableName() {
    return getDefaultTableName();
  }

  @Override
  public String getPKFieldName() {
    return "pk_rs_orgdim";
  }

  public String getPk_rs_orgdim() {
    return this.pk_rs_orgdim;
  }

  public void setPk_rs_orgdim(String pk_rs_orgdim) {
    this.pk_rs_orgdim = pk_rs_orgdim;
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
}
