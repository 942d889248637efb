// Stand-in for the ERP's accounting book as a base document; bookproperties 2 is a parallel book (view org_accbook of org_accountingbook).
package nc.vo.org;

import nc.vo.pub.SuperVO;

public class AccbookVO extends SuperVO {

  private String pk_accbook;

  private String code;

  private String name;

  private String pk_setofbook;

  private String bookproperties;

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
}
