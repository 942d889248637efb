// Stand-in for FIP's reconciliation setting: a source system reconciled against a destination system and book (table fip_reconsetting).
package nc.vo.fip.reconsetting;

import nc.vo.pub.SuperVO;

public class ReconSettingVO extends SuperVO {

  private String pk_reconsetting;

  private String pk_group;

  private String code;

  private String name;

  private String pk_system_src;

  private String pk_system_des;

  private String pk_org_des;

  private String pk_setofbook_des;

  private String recondim;

  private String excludes_src;

  private String excludes_des;

  public static String getDefaultTableName() {
    return "fip_reconsetting";
  }

  @Override
  public String getTableName() {
    return getDefaultTableName();
  }

  @Override
  public String getPKFieldName() {
    return "pk_reconsetting";
  }

  public String getPk_reconsetting() {
    return this.pk_reconsetting;
  }

  public void setPk_reconsetting(String pk_reconsetting) {
    this.pk_reconsetting = pk_reconsetting;
  }

  public String getPk_group() {
    return this.pk_group;
  }

  public void setPk_group(String pk_group) {
    this.pk_group = pk_group;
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

  public String getPk_system_src() {
    return this.pk_system_src;
  }

  public void setPk_system_src(String pk_system_src) {
    this.pk_system_src = pk_system_src;
  }

  public String getPk_system_des() {
    return this.pk_system_des;
  }

  public void setPk_system_des(String pk_system_des) {
    this.pk_system_des = pk_system_des;
  }

  public String getPk_org_des() {
    return this.pk_org_des;
  }

  public void setPk_org_des(String pk_org_des) {
    this.pk_org_des = pk_org_des;
  }

  public String getPk_setofbook_des() {
    return this.pk_setofbook_des;
  }

  public void setPk_setofbook_des(String pk_setofbook_des) {
    this.pk_setofbook_des = pk_setofbook_des;
  }

  public String getRecondim() {
    return this.recondim;
  }

  public void setRecondim(String recondim) {
    this.recondim = recondim;
  }

  public String getExcludes_src() {
    return this.excludes_src;
  }

  public void setExcludes_src(String excludes_src) {
    this.excludes_src = excludes_src;
  }

  public String getExcludes_des() {
    return this.excludes_des;
  }

  public void setExcludes_des(String excludes_des) {
    this.excludes_des = excludes_des;
  }
}
