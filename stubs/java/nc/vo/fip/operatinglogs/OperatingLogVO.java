// Stand-in for FIP's operating log: a source bill on its way to a destination bill, with its state; the saga fields are those of a relation shown as a log (table fip_operatinglog).
package nc.vo.fip.operatinglogs;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;

public class OperatingLogVO extends SuperVO {

  private String pk_operatinglog;

  private String pk_group;

  private String src_relationid;

  private String src_billtype;

  private String src_billno;

  private String src_org;

  private String src_operator;

  private String src_defdoc1;

  private String src_freedef3;

  private String des_relationid;

  private String des_billtype;

  private String des_org;

  private String des_group;

  private String des_operator;

  private String des_defdoc1;

  private String des_defdoc2;

  private String des_factor1;

  private Integer operateflag;

  private String batchno;

  private String groupid;

  private String busitype;

  private String src_group;

  private UFDate src_busidate;

  private String sumruledesc;

  private Integer saga_frozen;

  private Integer saga_status;

  private String saga_btxid;

  private String saga_gtxid;

  private UFDateTime ts;

  @Override
  public String getTableName() {
    return "fip_operatinglog";
  }

  @Override
  public String getPKFieldName() {
    return "pk_operatinglog";
  }

  public String getPk_operatinglog() {
    return this.pk_operatinglog;
  }

  public void setPk_operatinglog(String pk_operatinglog) {
    this.pk_operatinglog = pk_operatinglog;
  }

  public String getPk_group() {
    return this.pk_group;
  }

  public void setPk_group(String pk_group) {
    this.pk_group = pk_group;
  }

  public String getSrc_relationid() {
    return this.src_relationid;
  }

  public void setSrc_relationid(String src_relationid) {
    this.src_relationid = src_relationid;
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

  public String getSrc_org() {
    return this.src_org;
  }

  public void setSrc_org(String src_org) {
    this.src_org = src_org;
  }

  public String getSrc_operator() {
    return this.src_operator;
  }

  public void setSrc_operator(String src_operator) {
    this.src_operator = src_operator;
  }

  public String getSrc_defdoc1() {
    return this.src_defdoc1;
  }

  public void setSrc_defdoc1(String src_defdoc1) {
    this.src_defdoc1 = src_defdoc1;
  }

  public String getSrc_freedef3() {
    return this.src_freedef3;
  }

  public void setSrc_freedef3(String src_freedef3) {
    this.src_freedef3 = src_freedef3;
  }

  public String getDes_relationid() {
    return this.des_relationid;
  }

  public void setDes_relationid(String des_relationid) {
    this.des_relationid = des_relationid;
  }

  public String getDes_billtype() {
    return this.des_billtype;
  }

  public void setDes_billtype(String des_billtype) {
    this.des_billtype = des_billtype;
  }

  public String getDes_org() {
    return this.des_org;
  }

  public void setDes_org(String des_org) {
    this.des_org = des_org;
  }

  public String getDes_group() {
    return this.des_group;
  }

  public void setDes_group(String des_group) {
    this.des_group = des_group;
  }

  public String getDes_operator() {
    return this.des_operator;
  }

  public void setDes_operator(String des_operator) {
    this.des_operator = des_operator;
  }

  public String getDes_defdoc1() {
    return this.des_defdoc1;
  }

  public void setDes_defdoc1(String des_defdoc1) {
    this.des_defdoc1 = des_defdoc1;
  }

  public String getDes_defdoc2() {
    return this.des_defdoc2;
  }

  public void setDes_defdoc2(String des_defdoc2) {
    this.des_defdoc2 = des_defdoc2;
  }

  public String getDes_factor1() {
    return this.des_factor1;
  }

  public void setDes_factor1(String des_factor1) {
    this.des_factor1 = des_factor1;
  }

  public Integer getOperateflag() {
    return this.operateflag;
  }

  public void setOperateflag(Integer operateflag) {
    this.operateflag = operateflag;
  }

  public String getBatchno() {
    return this.batchno;
  }

  public void setBatchno(String batchno) {
    this.batchno = batchno;
  }

  public String getGroupid() {
    return this.groupid;
  }

  public void setGroupid(String groupid) {
    this.groupid = groupid;
  }

  public String getBusitype() {
    return this.busitype;
  }

  public void setBusitype(String busitype) {
    this.busitype = busitype;
  }

  public UFDateTime getTs() {
    return this.ts;
  }

  public void setTs(UFDateTime ts) {
    this.ts = ts;
  }

  public String getSrc_group() {
    return this.src_group;
  }

  public void setSrc_group(String src_group) {
    this.src_group = src_group;
  }

  public UFDate getSrc_busidate() {
    return this.src_busidate;
  }

  public void setSrc_busidate(UFDate src_busidate) {
    this.src_busidate = src_busidate;
  }

  public String getSumruledesc() {
    return this.sumruledesc;
  }

  public void setSumruledesc(String sumruledesc) {
    this.sumruledesc = sumruledesc;
  }

  public Integer getSaga_frozen() {
    return this.saga_frozen;
  }

  public void setSaga_frozen(Integer saga_frozen) {
    this.saga_frozen = saga_frozen;
  }

  public Integer getSaga_status() {
    return this.saga_status;
  }

  public void setSaga_status(Integer saga_status) {
    this.saga_status = saga_status;
  }

  public String getSaga_btxid() {
    return this.saga_btxid;
  }

  public void setSaga_btxid(String saga_btxid) {
    this.saga_btxid = saga_btxid;
  }

  public String getSaga_gtxid() {
    return this.saga_gtxid;
  }

  public void setSaga_gtxid(String saga_gtxid) {
    this.saga_gtxid = saga_gtxid;
  }
}
