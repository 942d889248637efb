// Stand-in for the ERP's group value object (table org_group).
package nc.vo.org;

import nc.vo.pub.SuperVO;

public class GroupVO extends SuperVO {

  private String pk_group;

  private String name;

  @Override
  public String getTableName() {
    return "org_group";
  }

  @Override
  public String getPKFieldName() {
    return "pk_group";
  }

  public String getPk_group() {
    return this.pk_group;
  }

  public void setPk_group(String pk_group) {
    this.pk_group = pk_group;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
