// Stand-in for the exchange-platform system configuration (table fip_pfxxsysconf), with its organisation rows.
package nc.vo.fip.pfxxsysconf;

import nc.vo.pub.SuperVO;

public class PfxxSysConfVO extends SuperVO {

  private String pk_pfxxsysconf;

  private String code;

  private String name;

  private String url;

  private String pk_org;

  private Integer enablestate;

  private String creator;

  private String modifier;

  private PfxxSysConfOrgVO[] pfxxsysconforg;

  @Override
  public String getTableName() {
    return "fip_pfxxsysconf";
  }

  @Override
  public String getPKFieldName() {
    return "pk_pfxxsysconf";
  }

  public String getPk_pfxxsysconf() {
    return this.pk_pfxxsysconf;
  }

  public void setPk_pfxxsysconf(String pk_pfxxsysconf) {
    this.pk_pfxxsysconf = pk_pfxxsysconf;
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

  public String getUrl() {
    return this.url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getPk_org() {
    return this.pk_org;
  }

  public void setPk_org(String pk_org) {
    this.pk_org = pk_org;
  }

  public Integer getEnablestate() {
    return this.enablestate;
  }

  public void setEnablestate(Integer enablestate) {
    this.enablestate = enablestate;
  }

  public String getCreator() {
    return this.creator;
  }

  public void setCreator(String creator) {
    this.creator = creator;
  }

  public String getModifier() {
    return this.modifier;
  }

  public void setModifier(String modifier) {
    this.modifier = modifier;
  }

  public PfxxSysConfOrgVO[] getPfxxsysconforg() {
    return this.pfxxsysconforg;
  }

  public void setPfxxsysconforg(PfxxSysConfOrgVO[] pfxxsysconforg) {
    this.pfxxsysconforg = pfxxsysconforg;
  }
}
