// Stand-in for the ERP's metadata entity: the entity of a bill type, or one that an attribute refers to (table md_class).
package nc.vo.bd.md;

import nc.vo.pub.SuperVO;

public class MDClassVO extends SuperVO {

  private String id;

  private String name;

  private String displayname;

  private String pk_billtype;

  private String reftype;

  @Override
  public String getTableName() {
    return "md_class";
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

  public String getPk_billtype() {
    return this.pk_billtype;
  }

  public void setPk_billtype(String pk_billtype) {
    this.pk_billtype = pk_billtype;
  }

  /** The ref that picks values of this entity, for an entity that is a document type. */
  public String getReftype() {
    return this.reftype;
  }

  public void setReftype(String reftype) {
    this.reftype = reftype;
  }
}
