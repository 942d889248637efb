// Stand-in for the ERP's query scheme: holds the where SQL that the query service built.
package nc.ui.querytemplate.querytree;

public class QueryScheme implements IQueryScheme {

  private final String whereSQL;

  public QueryScheme(String whereSQL) {
    this.whereSQL = whereSQL;
  }

  @Override
  public String getWhereSQLOnly() {
    return this.whereSQL;
  }

  /** The where SQL; the tables are the service's own. */
  @Override
  public FromWhereSQL getTableJoinFromWhereSQL() {
    return new FromWhereSQL(null, this.whereSQL);
  }

  @Override
  public String getName() {
    return null;
  }
}
