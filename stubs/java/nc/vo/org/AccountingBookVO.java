// Stand-in for the ERP's accounting book of an organisation; accounttype 1 is the main book (table org_accountingbook).
package nc.vo.org;

import nc.vo.pub.SuperVO;

public class AccountingBookVO extends SuperVO {

  private String pk_accountingbook;

  private String code;

  private String name;

  private String pk_relorg;

  private Integer accounttype;

  private String pk_setofbook;

  private Integer accountenablestate;

  @Override
  public String getTableName() {
    return "org_accountingbook";
  }

  @Override
  public String getPKFieldName() {
    return "pk_accountingbook";
  }

  public String getPk_accountingbook() {
    return this.pk_accountingbook;
  }

  public void setPk_accountingbook(String pk_accountingbook) {
    this.pk_accountingbook = pk_accountingbook;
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

  public String getPk_setofbook() {
    return this.pk_setofbook;
  }

  public void setPk_setofbook(String pk_setofbook) {
    this.pk_setofbook = pk_setofbook;
  }

  public Integer getAccountenablestate() {
    return this.accountenablestate;
  }

  public void setAccountenablestate(Integer accountenablestate) {
    this.accountenablestate = accountenablestate;
  }
}
