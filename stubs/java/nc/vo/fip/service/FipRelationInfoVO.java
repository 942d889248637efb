// Stand-in for FIP's relation info: one bill of a source-to-destination relation.
package nc.vo.fip.service;

import nc.vo.pub.SuperVO;

public class FipRelationInfoVO extends SuperVO {

  private String pk_group;

  private String pk_org;

  private String pk_billtype;

  private String relationid;

  private String billno;

  private String factor1;

  public String getPk_group() {
    return this.pk_group;
  }

  public void setPk_group(String pk_group) {
    this.pk_group = pk_group;
  }

  public String getPk_org() {
    return this.pk_org;
  }

  public void setPk_org(String pk_org) {
    this.pk_org = pk_org;
  }

  public String getPk_billtype() {
    return this.pk_billtype;
  }

  public void setPk_billtype(String pk_billtype) {
    this.pk_billtype = pk_billtype;
  }

  public String getRelationid() {
    return this.relationid;
  }

  public void setRelationid(String relationid) {
    this.relationid = relationid;
  }

  public String getBillno() {
    return this.billno;
  }

  public void setBillno(String billno) {
    this.billno = billno;
  }

  public String getFactor1() {
    return this.factor1;
  }

  public void setFactor1(String factor1) {
    this.factor1 = factor1;
  }
}
