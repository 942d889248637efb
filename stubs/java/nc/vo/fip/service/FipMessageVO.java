// Stand-in for FIP's message: one source bill that a module sends to FIP, or its relation info when FIP sends it again.
package nc.vo.fip.service;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDouble;

public class FipMessageVO extends SuperVO {

  private String pk_group;

  private String pk_org;

  private String pk_billtype;

  private String billid;

  private String billno;

  private UFDouble amount;

  private FipRelationInfoVO messageinfo;

  private Integer messagetype;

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

  public String getBillid() {
    return this.billid;
  }

  public void setBillid(String billid) {
    this.billid = billid;
  }

  public String getBillno() {
    return this.billno;
  }

  public void setBillno(String billno) {
    this.billno = billno;
  }

  public UFDouble getAmount() {
    return this.amount;
  }

  public void setAmount(UFDouble amount) {
    this.amount = amount;
  }

  public FipRelationInfoVO getMessageinfo() {
    return this.messageinfo;
  }

  public void setMessageinfo(FipRelationInfoVO messageinfo) {
    this.messageinfo = messageinfo;
  }

  public Integer getMessagetype() {
    return this.messagetype;
  }

  public void setMessagetype(Integer messagetype) {
    this.messagetype = messagetype;
  }
}
