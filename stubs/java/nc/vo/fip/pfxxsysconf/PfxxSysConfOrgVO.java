// Stand-in for an organisation row of an exchange-platform system configuration (table fip_pfxxsysconforg).
package nc.vo.fip.pfxxsysconf;

import nc.vo.pub.SuperVO;

public class PfxxSysConfOrgVO extends SuperVO {

  private String pk_pfxxsysconforg;

  private String pk_pfxxsysconf;

  private String pk_org;

  @Override
  public String getTableName() {
    return "fip_pfxxsysconforg";
  }

  @Override
  public String getPKFieldName() {
    return "pk_pfxxsysconforg";
  }

  public String getPk_pfxxsysconforg() {
    return this.pk_pfxxsysconforg;
  }

  public void setPk_pfxxsysconforg(String pk_pfxxsysconforg) {
    this.pk_pfxxsysconforg = pk_pfxxsysconforg;
  }

  public String getPk_pfxxsysconf() {
    return this.pk_pfxxsysconf;
  }

  public void setPk_pfxxsysconf(String pk_pfxxsysconf) {
    this.pk_pfxxsysconf = pk_pfxxsysconf;
  }

  public String getPk_org() {
    return this.pk_org;
  }

  public void setPk_org(String pk_org) {
    this.pk_org = pk_org;
  }
}
