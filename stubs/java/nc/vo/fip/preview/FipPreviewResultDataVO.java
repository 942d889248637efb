// Stand-in for a row of FIP's destination-bill preview: what a source bill would become.
package nc.vo.fip.preview;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDouble;

public class FipPreviewResultDataVO extends SuperVO {

  private String pk_org;

  private String src_billtype;

  private String src_billid;

  private String src_billno;

  private String des_billtype;

  private UFDouble amount;

  private String busitype;

  public String getPk_org() {
    return this.pk_org;
  }

  public void setPk_org(String pk_org) {
    this.pk_org = pk_org;
  }

  public String getSrc_billtype() {
    return this.src_billtype;
  }

  public void setSrc_billtype(String src_billtype) {
    this.src_billtype = src_billtype;
  }

  public String getSrc_billid() {
    return this.src_billid;
  }

  public void setSrc_billid(String src_billid) {
    this.src_billid = src_billid;
  }

  public String getSrc_billno() {
    return this.src_billno;
  }

  public void setSrc_billno(String src_billno) {
    this.src_billno = src_billno;
  }

  public String getDes_billtype() {
    return this.des_billtype;
  }

  public void setDes_billtype(String des_billtype) {
    this.des_billtype = des_billtype;
  }

  public UFDouble getAmount() {
    return this.amount;
  }

  public void setAmount(UFDouble amount) {
    this.amount = amount;
  }

  public String getBusitype() {
    return this.busitype;
  }

  public void setBusitype(String busitype) {
    this.busitype = busitype;
  }
}
