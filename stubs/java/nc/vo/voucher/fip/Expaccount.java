// Stand-in for an account that a combine scheme leaves out of summing (table gl_expaccount).
package nc.vo.voucher.fip;

import nc.vo.pub.SuperVO;

public class Expaccount extends SuperVO {

  private String pk_expaccount;

  private String pk_combinscheme;

  private String pk_accasoa;

  @Override
  public String getTableName() {
    return "gl_expaccount";
  }

  @Override
  public String getPKFieldName() {
    return "pk_expaccount";
  }

  public String getPk_expaccount() {
    return this.pk_expaccount;
  }

  public void setPk_expaccount(String pk_expaccount) {
    this.pk_expaccount = pk_expaccount;
  }

  public String getPk_combinscheme() {
    return this.pk_combinscheme;
  }

  public void setPk_combinscheme(String pk_combinscheme) {
    this.pk_combinscheme = pk_combinscheme;
  }

  public String getPk_accasoa() {
    return this.pk_accasoa;
  }

  public void setPk_accasoa(String pk_accasoa) {
    this.pk_accasoa = pk_accasoa;
  }
}
