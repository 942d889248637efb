// Stand-in for the ERP's user value object (table sm_user).
package nc.vo.sm;

import nc.vo.pub.SuperVO;

public class UserVO extends SuperVO {

  private String cuserid;

  private String user_name;

  @Override
  public String getTableName() {
    return "sm_user";
  }

  @Override
  public String getPKFieldName() {
    return "cuserid";
  }

  public String getCuserid() {
    return this.cuserid;
  }

  public void setCuserid(String cuserid) {
    this.cuserid = cuserid;
  }

  public String getUser_name() {
    return this.user_name;
  }

  public void setUser_name(String user_name) {
    this.user_name = user_name;
  }
}
