// Stand-in for the ERP's organisation: every organisation, book and factory has a row (table org_orgs).
package nc.vo.org;

import nc.vo.pub.SuperVO;

public class OrgVO extends SuperVO {

  private String pk_org;

  private String code;

  private String name;

  private String pk_group;

  @Override
  public String getTableName() {
    return "org_orgs";
  }

  @Override
  public String getPKFieldName() {
    return "pk_org";
  }

  public String getPk_org() {
    return this.pk_org;
  }

  public void setPk_org(String pk_org) {
    this.pk_org = pk_org;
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

  public String getPk_group() {
    return this.pk_group;
  }

  public void setPk_group(String pk_group) {
    this.pk_group = pk_group;
  }
}
