// Stand-in for FIP's configuration of a bill type: whether its messages are summarised (table fip_config).
package nc.vo.fip.config;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;

public class ConfigVO extends SuperVO {

  private String pk_config;

  private String pk_group;

  private String pk_billtype;

  private UFBoolean issum;

  @Override
  public String getTableName() {
    return "fip_config";
  }

  @Override
  public String getPKFieldName() {
    return "pk_config";
  }

  public String getPk_config() {
    return this.pk_config;
  }

  public void setPk_config(String pk_config) {
    this.pk_config = pk_config;
  }

  public String getPk_group() {
    return this.pk_group;
  }

  public void setPk_group(String pk_group) {
    this.pk_group = pk_group;
  }

  public String getPk_billtype() {
    return this.pk_billtype;
  }

  public void setPk_billtype(String pk_billtype) {
    this.pk_billtype = pk_billtype;
  }

  public UFBoolean getIssum() {
    return this.issum;
  }

  public void setIssum(UFBoolean issum) {
    this.issum = issum;
  }
}
