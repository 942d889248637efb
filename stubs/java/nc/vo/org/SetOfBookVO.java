// Stand-in for the ERP's set of books: the books kept alike, or a liability set (table org_setofbook).
package nc.vo.org;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;

public class SetOfBookVO extends SuperVO {

  private String pk_setofbook;

  private String code;

  private String name;

  private UFBoolean isliabilitybook;

  @Override
  public String getTableName() {
    return "org_setofbook";
  }

  @Override
  public String getPKFieldName() {
    return "pk_setofbook";
  }

  public String getPk_setofbook() {
    return this.pk_setofbook;
  }

  public void setPk_setofbook(String pk_setofbook) {
    this.pk_setofbook = pk_setofbook;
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

  public UFBoolean getIsliabilitybook() {
    return this.isliabilitybook;
  }

  public void setIsliabilitybook(UFBoolean isliabilitybook) {
    this.isliabilitybook = isliabilitybook;
  }
}
