// Stand-in for the ERP's value-object base: a VO that a table holds, with its table and primary-key names and its edit status.
package nc.vo.pub;

import com.alibaba.fastjson.annotation.JSONField;

public abstract class SuperVO extends CircularlyAccessibleValueObject {

  private int status = VOStatus.UNCHANGED;

  /** The table that holds this VO, null for a VO that no table holds. */
  public String getTableName() {
    return null;
  }

  public String getPKFieldName() {
    return null;
  }

  public String getPrimaryKey() {
    return (String) getAttributeValue(getPKFieldName());
  }

  public void setPrimaryKey(String pk) {
    setAttributeValue(getPKFieldName(), pk);
  }

  /** A {@link VOStatus} value; a page sends it, but no answer carries it. */
  @JSONField(serialize = false)
  public int getStatus() {
    return this.status;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
