// Stand-in for FIP's account-ref request: the organisation, answered with its main accounting book.
package fendetor.dto.fip.docview;

public class AccountRefDTO {

  private String pk_org;

  private String pk_accountingbook;

  private String bookname;

  public String getPk_org() {
    return this.pk_org;
  }

  public void setPk_org(String pk_org) {
    this.pk_org = pk_org;
  }

  public String getPk_accountingbook() {
    return this.pk_accountingbook;
  }

  public void setPk_accountingbook(String pk_accountingbook) {
    this.pk_accountingbook = pk_accountingbook;
  }

  public String getBookname() {
    return this.bookname;
  }

  public void setBookname(String bookname) {
    this.bookname = bookname;
  }
}
