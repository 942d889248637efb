// Stand-in for the ERP's from-where pair of a query scheme.
package nc.ui.querytemplate.querytree;

public class FromWhereSQL {

  private final String from;

  private final String where;

  public FromWhereSQL(String from, String where) {
    this.from = from;
    this.where = where;
  }

  public String getFrom() {
    return this.from;
  }

  public String getWhere() {
    return this.where;
  }
}
