// Stand-in for the ERP's where-SQL builder, as the refs start it from one condition.
package nc.vo.util;

public class SqlWhereUtil {

  private final String where;

  public SqlWhereUtil(String where) {
    this.where = where;
  }

  public String getSQLWhere() {
    return this.where;
  }
}
