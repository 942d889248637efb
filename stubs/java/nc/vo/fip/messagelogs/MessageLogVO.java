// Stand-in for FIP's message log: one message that a source bill sent to FIP (table fip_messagelog); messagetype 0 is a failed message.
package nc.vo.fip.messagelogs;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDateTime;

public class MessageLogVO extends SuperVO {

  private String pk_messagelog;

  private String pk_group;

  private String pk_org;

  private String src_billtype;

  private String src_billno;

  private String des_billtype;

  private Integer messagetype;

  private String messageinfo;

  private UFDateTime sendtime;

  private Integer sendcount;

  private String busitype;

  @Override
  public String getTableName() {
    return "fip_messagelog";
  }

  @Override
  public String getPKFieldName() {
    return "pk_messagelog";
  }

  public String getPk_messagelog() {
    return this.pk_messagelog;
  }

  public void setPk_messagelog(String pk_messagelog) {
    this.pk_messagelog = pk_messagelog;
  }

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

  public String getSrc_billtype() {
    return this.src_billtype;
  }

  public void setSrc_billtype(String src_billtype) {
    this.src_billtype = src_billtype;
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

  public Integer getMessagetype() {
    return this.messagetype;
  }

  public void setMessagetype(Integer messagetype) {
    this.messagetype = messagetype;
  }

  public String getMessageinfo() {
    return this.messageinfo;
  }

  public void setMessageinfo(String messageinfo) {
    this.messageinfo = messageinfo;
  }

  public UFDateTime getSendtime() {
    return this.sendtime;
  }

  public void setSendtime(UFDateTime sendtime) {
    this.sendtime = sendtime;
  }

  public Integer getSendcount() {
    return this.sendcount;
  }

  public void setSendcount(Integer sendcount) {
    this.sendcount = sendcount;
  }

  public String getBusitype() {
    return this.busitype;
  }

  public void setBusitype(String busitype) {
    this.busitype = busitype;
  }
}
