// Stand-in for the ERP's client info: the signed-in user and group of the request.
package fendetor.framework.web.container;

public class ClientInfo {

  private String pk_group;

  private String userid;

  public String getPk_group() {
    return this.pk_group;
  }

  public void setPk_group(String pk_group) {
    this.pk_group = pk_group;
  }

  public String getUserid() {
    return this.userid;
  }

  public void setUserid(String userid) {
    this.userid = userid;
  }
}
