// Stand-in for FIP's business type: what a source bill type becomes in a destination bill type (table fip_busitype).
package nc.vo.fip.busitype;

import nc.vo.pub.SuperVO;

public class BusiTypeVO extends SuperVO {

  private String pk_busitype;

  private String name;

  private String src_billtype;

  private String des_billtype;

  @Override
  public String getTableName() {
    return "fip_busitype";
  }

  @Override
  public String getPKFieldName() {
    return "pk_busitype";
  }

  public String getPk_busitype() {
    return this.pk_busitype;
  }

  public void setPk_busitype(String pk_busitype) {
    this.pk_busitype = pk_busitype;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSrc_billtype() {
    return this.src_billtype;
  }

  public void setSrc_billtype(String src_billtype) {
    this.src_billtype = src_billtype;
  }

  public String getDes_billtype() {
    return this.des_billtype;
  }

  public void setDes_billtype(String des_billtype) {
    this.des_billtype = des_billtype;
  }
}
