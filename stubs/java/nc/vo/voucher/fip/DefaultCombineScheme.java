// Stand-in for the default combine scheme of a book or set of books (table gl_defaultcombinscheme).
package nc.vo.voucher.fip;

import nc.vo.pub.SuperVO;

public class DefaultCombineScheme extends SuperVO {

  private String pk_defaultcombinscheme;

  private String pk_accounttingbook;

  private String pk_combinscheme;

  @Override
  public String getTableName() {
    return "gl_defaultcombinscheme";
  }

  @Override
  public String getPKFieldName() {
    return "pk_defaultcombinscheme";
  }

  public String getPk_defaultcombinscheme() {
    return this.pk_defaultcombinscheme;
  }

  public void setPk_defaultcombinscheme(String pk_defaultcombinscheme) {
    this.pk_defaultcombinscheme = pk_defaultcombinscheme;
  }

  public String getPk_accounttingbook() {
    return this.pk_accounttingbook;
  }

  public void setPk_accounttingbook(String pk_accounttingbook) {
    this.pk_accounttingbook = pk_accounttingbook;
  }

  public String getPk_combinscheme() {
    return this.pk_combinscheme;
  }

  public void setPk_combinscheme(String pk_combinscheme) {
    this.pk_combinscheme = pk_combinscheme;
  }
}
