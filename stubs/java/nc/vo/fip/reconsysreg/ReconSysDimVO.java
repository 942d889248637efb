// Stand-in for a reconciliation dimension of a system: the metadata entity it reconciles by (table fip_rs_dim).
package nc.vo.fip.reconsysreg;

import nc.vo.pub.SuperVO;

public class ReconSysDimVO extends SuperVO {

  private String pk_rs_dim;

  private String pk_reconsystem;

  private String code;

  private String name;

  private String metaid;

  private String dimpropflag;

  private String srcflag;

  private String desflag;

  public static String getDefaultTableName() {
    return "fip_rs_dim";
  }

  @Override
  public String getTableName() {
    return getDefaultTableName();
  }

  @Override
  public String getPKFieldName() {
    return "pk_rs_dim";
  }

  public String getPk_rs_dim() {
    return this.pk_rs_dim;
  }

  public void setPk_rs_dim(String pk_rs_dim) {
    this.pk_rs_dim = pk_rs_dim;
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

  public String getMetaid() {
    return this.metaid;
  }

  public void setMetaid(String metaid) {
    this.metaid = metaid;
  }

  public String getDimpropflag() {
    return this.dimpropflag;
  }

  public void setDimpropflag(String dimpropflag) {
    this.dimpropflag = dimpropflag;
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
