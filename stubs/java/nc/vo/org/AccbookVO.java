// Stand-in for the ERP's accounting book as a base document, with the functions enabled on it (2 enabled); bookproperties 2 is a parallel book (view org_accbook of org_accountingbook).
package nc.vo.org;

import nc.vo.pub.SuperVO;

public class AccbookVO extends SuperVO {

  private String pk_accbook;

  private String code;

  private String name;

  private String pk_setofbook;

  private String bookproperties;

  private String pk_relorg;

  private Integer accounttype;

  private Integer enablestate;

  private Integer accountenablestate;

  private Integer liabilityenablestate;

  private Integer productcostenablestate;

  @Override
  public String getTableName() {
    return "org_accbook";
  }

  @Override
  public String getPKFieldName() {
    return "pk_accbook";
  }

  public String getPk_accbook() {
    return this.pk_accbook;
  }

  public void setPk_accbook(String pk_accbook) {
    this.pk_accbook = pk_accbook;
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

  public String getPk_setofbook() {
    return this.pk_setofbook;
  }

  public void setPk_setofbook(String pk_setofbook) {
    this.pk_setofbook = pk_setofbook;
  }

  public String getBookproperties() {
    return this.bookproperties;
  }

  public void setBookproperties(String bookproperties) {
    this.bookproperties = bookproperties;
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

  public Integer getAccountenablestate() {
    return this.accountenablestate;
  }

  public void setAccountenablestate(Integer accountenablestate) {
    this.accountenablestate = accountenablestate;
  }

  public Integer getLiabilityenablestate() {
    return this.liabilityenablestate;
  }

  public void setLiabilityenablestate(Integer liabilityenablestate) {
    this.liabilityenablestate = liabilityenablestate;
  }

  public Integer getProductcostenablestate() {
    return this.productcostenablestate;
  }

  public void setProductcostenablestate(Integer productcostenablestate) {
    this.productcostenablestate = productcostenablestate;
  }
}
