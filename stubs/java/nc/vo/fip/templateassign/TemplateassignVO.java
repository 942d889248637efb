// Stand-in for FIP's assignment of a transfer template to an organisation and transaction type (table fip_templateassign).
package nc.vo.fip.templateassign;

import nc.vo.pub.SuperVO;

public class TemplateassignVO extends SuperVO {

  private String pk_templateassign;

  private String pk_transtemplate;

  private String src_billtype;

  private String trantype;

  private String pk_org;

  private String account_type;

  private String pk_glsumrule;

  private String glvouchertype;

  private String pk_rasumrule;

  private String ravouchertype;

  private String def1;

  private String def2;

  private String def3;

  private String def4;

  private String def5;

  private String def6;

  private String def7;

  private String def8;

  private String def9;

  private String def10;

  @Override
  public String getTableName() {
    return "fip_templateassign";
  }

  @Override
  public String getPKFieldName() {
    return "pk_templateassign";
  }

  public String getPk_templateassign() {
    return this.pk_templateassign;
  }

  public void setPk_templateassign(String pk_templateassign) {
    this.pk_templateassign = pk_templateassign;
  }

  public String getPk_transtemplate() {
    return this.pk_transtemplate;
  }

  public void setPk_transtemplate(String pk_transtemplate) {
    this.pk_transtemplate = pk_transtemplate;
  }

  public String getSrc_billtype() {
    return this.src_billtype;
  }

  public void setSrc_billtype(String src_billtype) {
    this.src_billtype = src_billtype;
  }

  public String getTrantype() {
    return this.trantype;
  }

  public void setTrantype(String trantype) {
    this.trantype = trantype;
  }

  public String getPk_org() {
    return this.pk_org;
  }

  public void setPk_org(String pk_org) {
    this.pk_org = pk_org;
  }

  public String getAccount_type() {
    return this.account_type;
  }

  public void setAccount_type(String account_type) {
    this.account_type = account_type;
  }

  public String getPk_glsumrule() {
    return this.pk_glsumrule;
  }

  public void setPk_glsumrule(String pk_glsumrule) {
    this.pk_glsumrule = pk_glsumrule;
  }

  public String getGlvouchertype() {
    return this.glvouchertype;
  }

  public void setGlvouchertype(String glvouchertype) {
    this.glvouchertype = glvouchertype;
  }

  public String getPk_rasumrule() {
    return this.pk_rasumrule;
  }

  public void setPk_rasumrule(String pk_rasumrule) {
    this.pk_rasumrule = pk_rasumrule;
  }

  public String getRavouchertype() {
    return this.ravouchertype;
  }

  public void setRavouchertype(String ravouchertype) {
    this.ravouchertype = ravouchertype;
  }

  public String getDef1() {
    return this.def1;
  }

  public void setDef1(String def1) {
    this.def1 = def1;
  }

  public String getDef2() {
    return this.def2;
  }

  public void setDef2(String def2) {
    this.def2 = def2;
  }

  public String getDef3() {
    return this.def3;
  }

  public void setDef3(String def3) {
    this.def3 = def3;
  }

  public String getDef4() {
    return this.def4;
  }

  public void setDef4(String def4) {
    this.def4 = def4;
  }

  public String getDef5() {
    return this.def5;
  }

  public void setDef5(String def5) {
    this.def5 = def5;
  }

  public String getDef6() {
    return this.def6;
  }

  public void setDef6(String def6) {
    this.def6 = def6;
  }

  public String getDef7() {
    return this.def7;
  }

  public void setDef7(String def7) {
    this.def7 = def7;
  }

  public String getDef8() {
    return this.def8;
  }

  public void setDef8(String def8) {
    this.def8 = def8;
  }

  public String getDef9() {
    return this.def9;
  }

  public void setDef9(String def9) {
    this.def9 = def9;
  }

  public String getDef10() {
    return this.def10;
  }

  public void setDef10(String def10) {
    this.def10 = def10;
  }
}
