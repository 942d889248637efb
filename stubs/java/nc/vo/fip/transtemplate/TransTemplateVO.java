// Stand-in for FIP's transfer template: how a source bill type becomes a destination bill type, with its field rules (table fip_transtemplate).
package nc.vo.fip.transtemplate;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;

public class TransTemplateVO extends SuperVO {

  private String pk_transtemplate;

  private String pk_group;

  private String pk_org;

  private String code;

  private String name;

  private String src_billtype;

  private String des_billtype;

  private UFBoolean isdefault;

  private UFBoolean isinit;

  private Integer generatemode;

  private Integer desbillmode;

  private UFBoolean effectflag;

  private UFBoolean isleachbody;

  private String pk_docconvert;

  private String pk_sumrule;

  private String pk_glsumrule;

  private TransTemplateItemVO[] items;

  public static String getDefaultTableName() {
    return "fip_transtemplate";
  }

  @Override
  public String getTableName() {
    return getDefaultTableName();
  }

  @Override
  public String getPKFieldName() {
    return "pk_transtemplate";
  }

  public String getPk_transtemplate() {
    return this.pk_transtemplate;
  }

  public void setPk_transtemplate(String pk_transtemplate) {
    this.pk_transtemplate = pk_transtemplate;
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

  public String getCode() {
    return this.code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSrc_billtype() {
    return this.src_billtype;
  }

  public void setSrc_billtype(String src_billtype) {
    this.src_billtype = src_billtype;
  }

  public String getDes_billtype() {
    return this.des_billtype;
  }

  public void setDes_billtype(String des_billtype) {
    this.des_billtype = des_billtype;
  }

  public UFBoolean getIsdefault() {
    return this.isdefault;
  }

  public void setIsdefault(UFBoolean isdefault) {
    this.isdefault = isdefault;
  }

  public UFBoolean getIsinit() {
    return this.isinit;
  }

  public void setIsinit(UFBoolean isinit) {
    this.isinit = isinit;
  }

  public Integer getGeneratemode() {
    return this.generatemode;
  }

  public void setGeneratemode(Integer generatemode) {
    this.generatemode = generatemode;
  }

  public Integer getDesbillmode() {
    return this.desbillmode;
  }

  public void setDesbillmode(Integer desbillmode) {
    this.desbillmode = desbillmode;
  }

  public UFBoolean getEffectflag() {
    return this.effectflag;
  }

  public void setEffectflag(UFBoolean effectflag) {
    this.effectflag = effectflag;
  }

  public UFBoolean getIsleachbody() {
    return this.isleachbody;
  }

  public void setIsleachbody(UFBoolean isleachbody) {
    this.isleachbody = isleachbody;
  }

  public String getPk_docconvert() {
    return this.pk_docconvert;
  }

  public void setPk_docconvert(String pk_docconvert) {
    this.pk_docconvert = pk_docconvert;
  }

  public String getPk_sumrule() {
    return this.pk_sumrule;
  }

  public void setPk_sumrule(String pk_sumrule) {
    this.pk_sumrule = pk_sumrule;
  }

  public String getPk_glsumrule() {
    return this.pk_glsumrule;
  }

  public void setPk_glsumrule(String pk_glsumrule) {
    this.pk_glsumrule = pk_glsumrule;
  }

  public TransTemplateItemVO[] getItems() {
    return this.items;
  }

  public void setItems(TransTemplateItemVO[] items) {
    this.items = items;
  }
}
