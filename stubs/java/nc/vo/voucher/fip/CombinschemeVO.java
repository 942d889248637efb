// Stand-in for the general ledger's combine scheme of a book or set of books: how voucher entries are summed (table gl_combinscheme).
package nc.vo.voucher.fip;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;

public class CombinschemeVO extends SuperVO {

  private String pk_combinscheme;

  private String code;

  private String name;

  private String pk_accountingbook;

  private String combintype;

  private String detailorder;

  private UFBoolean iscombinsameacc;

  private UFBoolean iscombindifdirection;

  private UFBoolean iscombindifexp;

  private UFBoolean isorderbycode;

  private UFBoolean iscombindifexrateinfo;

  private UFBoolean isdefault;

  @Override
  public String getTableName() {
    return "gl_combinscheme";
  }

  @Override
  public String getPKFieldName() {
    return "pk_combinscheme";
  }

  public String getPk_combinscheme() {
    return this.pk_combinscheme;
  }

  public void setPk_combinscheme(String pk_combinscheme) {
    this.pk_combinscheme = pk_combinscheme;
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

  public String getPk_accountingbook() {
    return this.pk_accountingbook;
  }

  public void setPk_accountingbook(String pk_accountingbook) {
    this.pk_accountingbook = pk_accountingbook;
  }

  public String getCombintype() {
    return this.combintype;
  }

  public void setCombintype(String combintype) {
    this.combintype = combintype;
  }

  public String getDetailorder() {
    return this.detailorder;
  }

  public void setDetailorder(String detailorder) {
    this.detailorder = detailorder;
  }

  public UFBoolean getIscombinsameacc() {
    return this.iscombinsameacc;
  }

  public void setIscombinsameacc(UFBoolean iscombinsameacc) {
    this.iscombinsameacc = iscombinsameacc;
  }

  public UFBoolean getIscombindifdirection() {
    return this.iscombindifdirection;
  }

  public void setIscombindifdirection(UFBoolean iscombindifdirection) {
    this.iscombindifdirection = iscombindifdirection;
  }

  public UFBoolean getIscombindifexp() {
    return this.iscombindifexp;
  }

  public void setIscombindifexp(UFBoolean iscombindifexp) {
    this.iscombindifexp = iscombindifexp;
  }

  public UFBoolean getIsorderbycode() {
    return this.isorderbycode;
  }

  public void setIsorderbycode(UFBoolean isorderbycode) {
    this.isorderbycode = isorderbycode;
  }

  public UFBoolean getIscombindifexrateinfo() {
    return this.iscombindifexrateinfo;
  }

  public void setIscombindifexrateinfo(UFBoolean iscombindifexrateinfo) {
    this.iscombindifexrateinfo = iscombindifexrateinfo;
  }

  public UFBoolean getIsdefault() {
    return this.isdefault;
  }

  public void setIsdefault(UFBoolean isdefault) {
    this.isdefault = isdefault;
  }
}
