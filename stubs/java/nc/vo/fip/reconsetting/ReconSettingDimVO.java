// Stand-in for a dimension pair of a reconciliation setting (table fip_reconsetting_dim).
package nc.vo.fip.reconsetting;

import nc.vo.pub.SuperVO;

public class ReconSettingDimVO extends SuperVO {

  private String pk_setdim;

  private String pk_reconsetting;

  private String pk_dim_src;

  private String pk_dim_des;

  private String dim_src_proppath;

  private String dim_des_proppath;

  @Override
  public String getTableName() {
    return "fip_reconsetting_dim";
  }

  @Override
  public String getPKFieldName() {
    return "pk_setdim";
  }

  public String getPk_setdim() {
    return this.pk_setdim;
  }

  public void setPk_setdim(String pk_setdim) {
    this.pk_setdim = pk_setdim;
  }

  public String getPk_reconsetting() {
    return this.pk_reconsetting;
  }

  public void setPk_reconsetting(String pk_reconsetting) {
    this.pk_reconsetting = pk_reconsetting;
  }

  public String getPk_dim_src() {
    return this.pk_dim_src;
  }

  public void setPk_dim_src(String pk_dim_src) {
    this.pk_dim_src = pk_dim_src;
  }

  public String getPk_dim_des() {
    return this.pk_dim_des;
  }

  public void setPk_dim_des(String pk_dim_des) {
    this.pk_dim_des = pk_dim_des;
  }

  public String getDim_src_proppath() {
    return this.dim_src_proppath;
  }

  public void setDim_src_proppath(String dim_src_proppath) {
    this.dim_src_proppath = dim_src_proppath;
  }

  public String getDim_des_proppath() {
    return this.dim_des_proppath;
  }

  public void setDim_des_proppath(String dim_des_proppath) {
    this.dim_des_proppath = dim_des_proppath;
  }
}
