// Stand-in for FIP's relation of a generated destination bill and its source bill (table fip_relation).
package nc.vo.fip.relation;

import nc.vo.pub.SuperVO;

public class FipRelationVO extends SuperVO {

  private String pk_relation;

  private String pk_group;

  private String src_relationid;

  private String src_billtype;

  private String src_billno;

  private String src_org;

  private String des_relationid;

  private String des_billtype;

  private String des_billno;

  private String des_org;

  private String des_factor1;

  private Integer saga_frozen;

  private Integer saga_status;

  private String saga_btxid;

  private String saga_gtxid;

  @Override
  public String getTableName() {
    return "fip_relation";
  }

  @Override
  public String getPKFieldName() {
    return "pk_relation";
  }

  public String getPk_relation() {
    return this.pk_relation;
  }

  public void setPk_relation(String pk_relation) {
    this.pk_relation = pk_relation;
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

  public String getDes_billno() {
    return this.des_billno;
  }

  public void setDes_billno(String des_billno) {
    this.des_billno = des_billno;
  }

  public String getDes_org() {
    return this.des_org;
  }

  public void setDes_org(String des_org) {
    this.des_org = des_org;
  }

  public String getDes_factor1() {
    return this.des_factor1;
  }

  public void setDes_factor1(String des_factor1) {
    this.des_factor1 = des_factor1;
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
