// Stand-in for the general ledger's voucher entry: the source bill it comes from and its amount (table gl_detail).
package nc.vo.gl.pubvoucher;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDouble;

public class DetailVO extends SuperVO {

  private String pk_detail;

  private String pk_voucher;

  private Integer detailindex;

  private String explanation;

  private String src_relationid;

  private UFDouble localdebitamount;

  private UFDouble localcreditamount;

  @Override
  public String getTableName() {
    return "gl_detail";
  }

  @Override
  public String getPKFieldName() {
    return "pk_detail";
  }

  public String getPk_detail() {
    return this.pk_detail;
  }

  public void setPk_detail(String pk_detail) {
    this.pk_detail = pk_detail;
  }

  public String getPk_voucher() {
    return this.pk_voucher;
  }

  public void setPk_voucher(String pk_voucher) {
    this.pk_voucher = pk_voucher;
  }

  public Integer getDetailindex() {
    return this.detailindex;
  }

  public void setDetailindex(Integer detailindex) {
    this.detailindex = detailindex;
  }

  public String getExplanation() {
    return this.explanation;
  }

  public void setExplanation(String explanation) {
    this.explanation = explanation;
  }

  public String getSrc_relationid() {
    return this.src_relationid;
  }

  public void setSrc_relationid(String src_relationid) {
    this.src_relationid = src_relationid;
  }

  public UFDouble getLocaldebitamount() {
    return this.localdebitamount;
  }

  public void setLocaldebitamount(UFDouble localdebitamount) {
    this.localdebitamount = localdebitamount;
  }

  public UFDouble getLocalcreditamount() {
    return this.localcreditamount;
  }

  public void setLocalcreditamount(UFDouble localcreditamount) {
    this.localcreditamount = localcreditamount;
  }
}
