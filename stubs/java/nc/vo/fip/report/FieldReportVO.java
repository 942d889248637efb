// Stand-in for a row of FIP's field-mapping report: a source field and the destination field it fills (table fip_fieldreport).
package nc.vo.fip.report;

import nc.vo.pub.SuperVO;

public class FieldReportVO extends SuperVO {

  private String pk_fieldreport;

  private String src_billtype;

  private String src_field;

  private String des_billtype;

  private String des_field;

  @Override
  public String getTableName() {
    return "fip_fieldreport";
  }

  @Override
  public String getPKFieldName() {
    return "pk_fieldreport";
  }

  public String getPk_fieldreport() {
    return this.pk_fieldreport;
  }

  public void setPk_fieldreport(String pk_fieldreport) {
    this.pk_fieldreport = pk_fieldreport;
  }

  public String getSrc_billtype() {
    return this.src_billtype;
  }

  public void setSrc_billtype(String src_billtype) {
    this.src_billtype = src_billtype;
  }

  public String getSrc_field() {
    return this.src_field;
  }

  public void setSrc_field(String src_field) {
    this.src_field = src_field;
  }

  public String getDes_billtype() {
    return this.des_billtype;
  }

  public void setDes_billtype(String des_billtype) {
    this.des_billtype = des_billtype;
  }

  public String getDes_field() {
    return this.des_field;
  }

  public void setDes_field(String des_field) {
    this.des_field = des_field;
  }
}
