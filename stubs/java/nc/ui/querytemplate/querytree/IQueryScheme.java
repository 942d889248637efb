// Stand-in for the ERP's query scheme: the SQL of a query panel's conditions.
package nc.ui.querytemplate.querytree;

public interface IQueryScheme {

  /** The where SQL of the conditions, without "where"; "1=1" when there is none. */
  String getWhereSQLOnly();

  /** The same where SQL as a from-where pair of the query's tables. */
  FromWhereSQL getTableJoinFromWhereSQL();

  /** The name of the scheme that the user saved the conditions under, null when none. */
  String getName();
}
