// Stand-in for the ERP's metadata attribute of an entity, with the entity it refers to (table md_property).
package nc.vo.bd.md;

import nc.vo.pub.SuperVO;

public class MDPropertyVO extends SuperVO {

  private String id;

  private String classid;

  private String name;

  private String displayname;

  private String refclassid;

  private Integer attrsequence;

  @Override
  public String getTableName() {
    return "md_property";
  }

  @Override
  public String getPKFieldName() {
    return "id";
  }

  public String getId() {
    return this.id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getClassid() {
    return this.classid;
  }

  public void setClassid(String classid) {
    this.classid = classid;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDisplayname() {
    return this.displayname;
  }

  public void setDisplayname(String displayname) {
    this.displayname = displayname;
  }

  public String getRefclassid() {
    return this.refclassid;
  }

  public void setRefclassid(String refclassid) {
    this.refclassid = refclassid;
  }

  public Integer getAttrsequence() {
    return this.attrsequence;
  }

  public void setAttrsequence(Integer attrsequence) {
    this.attrsequence = attrsequence;
  }
}
