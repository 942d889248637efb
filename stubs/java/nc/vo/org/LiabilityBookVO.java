// Stand-in for the ERP's liability book of a liability centre; accounttype 1 is the main book (table org_liabilitybook).
package nc.vo.org;

import nc.vo.pub.SuperVO;

public class LiabilityBookVO extends SuperVO {

  private String pk_liabilitybook;

  private String code;

  private String name;

  private String pk_relorg;

  private Integer accounttype;

  private Integer enablestate;

  @Override
  public String getTableName() {
    return "org_liabilitybook";
  }

  @Override
  public String getPKFieldName() {
    return "pk_liabilitybook";
  }

  public String getPk_liabilitybook() {
    return this.pk_liabilitybook;
  }

  public void setPk_liabilitybook(String pk_liabilitybook) {
    this.pk_liabilitybook = pk_liabilitybook;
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

  public String getPk_relorg() {
    return this.pk_relorg;
  }

  public void setPk_relorg(String pk_relorg) {
    this.pk_relorg = pk_relorg;
  }

  public Integer getAccounttype() {
    return this.accounttype;
  }

  public void setAccounttype(Integer accounttype) {
    this.accounttype = accounttype;
  }

  public Integer getEnablestate() {
    return this.enablestate;
  }

  public void setEnablestate(Integer enablestate) {
    this.enablestate = enablestate;
  }
}
