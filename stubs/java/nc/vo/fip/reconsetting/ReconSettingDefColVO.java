// Stand-in for a custom column that a reconciliation setting shows (table fip_reconsetting_defcol).
package nc.vo.fip.reconsetting;

import nc.vo.pub.SuperVO;

public class ReconSettingDefColVO extends SuperVO {

  private String pk_setdefcol;

  private String pk_reconsetting;

  private String pk_defcol;

  private Boolean desflag;

  private Integer seq;

  @Override
  public String getTableName() {
    return "fip_reconsetting_defcol";
  }

  @Override
  public String getPKFieldName() {
    return "pk_setdefcol";
  }

  public String getPk_setdefcol() {
    return this.pk_setdefcol;
  }

  public void setPk_setdefcol(String pk_setdefcol) {
    this.pk_setdefcol = pk_setdefcol;
  }

  public String getPk_reconsetting() {
    return this.pk_reconsetting;
  }

  public void setPk_reconsetting(String pk_reconsetting) {
    this.pk_reconsetting = pk_reconsetting;
  }

  public String getPk_defcol() {
    return this.pk_defcol;
  }

  public void setPk_defcol(String pk_defcol) {
    this.pk_defcol = pk_defcol;
  }

  public Boolean getDesflag() {
    return this.desflag;
  }

  public void setDesflag(Boolean desflag) {
    this.desflag = desflag;
  }

  public Integer getSeq() {
    return this.seq;
  }

  public void setSeq(Integer seq) {
    this.seq = seq;
  }
}
