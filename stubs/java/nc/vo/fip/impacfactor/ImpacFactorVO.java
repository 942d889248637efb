// Stand-in for FIP's analysis factor of a module (table fip_impacfactor).
package nc.vo.fip.impacfactor;

import nc.vo.pub.SuperVO;

public class ImpacFactorVO extends SuperVO {

  private String pk_impacfactor;

  private String pk_group;

  private String moduleid;

  private String code;

  private String name;

  @Override
  public String getTableName() {
    return "fip_impacfactor";
  }

  @Override
  public String getPKFieldName() {
    return "pk_impacfactor";
  }

  public String getPk_impacfactor() {
    return this.pk_impacfactor;
  }

  public void setPk_impacfactor(String pk_impacfactor) {
    this.pk_impacfactor = pk_impacfactor;
  }

  public String getPk_group() {
    return this.pk_group;
  }

  public void setPk_group(String pk_group) {
    this.pk_group = pk_group;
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
}
