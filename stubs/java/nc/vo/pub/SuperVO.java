// Stand-in for the ERP's value-object base: a VO that a table holds, with its table and primary-key names.
package nc.vo.pub;

public abstract class SuperVO extends CircularlyAccessibleValueObject {

  /** The table that holds this VO, null for a VO that no table holds. */
  public String getTableName() {
    return null;
  }

  public String getPKFieldName() {
    return null;
  }
}
