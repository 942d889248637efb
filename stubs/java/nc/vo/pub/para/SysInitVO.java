// Stand-in for the ERP's system parameter value of an organisation (table pub_sysinit).
package nc.vo.pub.para;

import nc.vo.pub.SuperVO;

public class SysInitVO extends SuperVO {

  private String pk_sysinit;

  private String initcode;

  private String pk_org;

  private String value;

  @Override
  public String getTableName() {
    return "pub_sysinit";
  }

  @Override
  public String getPKFieldName() {
    return "pk_sysinit";
  }

  public String getPk_sysinit() {
    return this.pk_sysinit;
  }

  public void setPk_sysinit(String pk_sysinit) {
    this.pk_sysinit = pk_sysinit;
  }

  public String getInitcode() {
    return this.initcode;
  }

  public void setInitcode(String initcode) {
    this.initcode = initcode;
  }

  public String getPk_org() {
    return this.pk_org;
  }

  public void setPk_org(String pk_org) {
    this.pk_org = pk_org;
  }

  public String getValue() {
    return this.value;
  }

  public void setValue(String value) {
    this.value = value;
  }

}
