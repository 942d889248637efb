// Stand-in for the ERP's factory (table org_factory).
package nc.vo.org;

import nc.vo.pub.SuperVO;

public class FactoryVO extends SuperVO {

  private String pk_factory;

  private String code;

  private String name;

  private String pk_group;

  private Integer enablestate;

  @Override
  public String getTableName() {
    return "org_factory";
  }

  @Override
  public String getPKFieldName() {
    return "pk_factory";
  }

  public String getPk_factory() {
    return this.pk_factory;
  }

  public void setPk_factory(String pk_factory) {
    this.pk_factory = pk_factory;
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

  public String getPk_group() {
    return this.pk_group;
  }

  public void setPk_group(String pk_group) {
    this.pk_group = pk_group;
  }

  public Integer getEnablestate() {
    return this.enablestate;
  }

  public void setEnablestate(Integer enablestate) {
    this.enablestate = enablestate;
  }
}
