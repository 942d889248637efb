// Stand-in for the ERP's bill type or transaction type (table bd_billtype).
package nc.vo.pub.billtype;

import nc.vo.pub.SuperVO;

public class BilltypeVO extends SuperVO {

  private String pk_billtypeid;

  private String pk_billtypecode;

  private String billtypename;

  private String systemcode;

  private String parentbilltype;

  private Boolean istransaction;

  private String nodecode;

  @Override
  public String getTableName() {
    return "bd_billtype";
  }

  @Override
  public String getPKFieldName() {
    return "pk_billtypeid";
  }

  public String getPk_billtypeid() {
    return this.pk_billtypeid;
  }

  public void setPk_billtypeid(String pk_billtypeid) {
    this.pk_billtypeid = pk_billtypeid;
  }

  public String getPk_billtypecode() {
    return this.pk_billtypecode;
  }

  public void setPk_billtypecode(String pk_billtypecode) {
    this.pk_billtypecode = pk_billtypecode;
  }

  public String getBilltypename() {
    return this.billtypename;
  }

  public void setBilltypename(String billtypename) {
    this.billtypename = billtypename;
  }

  public String getSystemcode() {
    return this.systemcode;
  }

  public void setSystemcode(String systemcode) {
    this.systemcode = systemcode;
  }

  public String getParentbilltype() {
    return this.parentbilltype;
  }

  public void setParentbilltype(String parentbilltype) {
    this.parentbilltype = parentbilltype;
  }

  public Boolean getIstransaction() {
    return this.istransaction;
  }

  public void setIstransaction(Boolean istransaction) {
    this.istransaction = istransaction;
  }

  public String getNodecode() {
    return this.nodecode;
  }

  public void setNodecode(String nodecode) {
    this.nodecode = nodecode;
  }
}
