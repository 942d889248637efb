// Stand-in for the ERP's query-template request of a page: the node it was sent from.
package fendetor.framework.querytemplate.candidate;

public class QueryTemplateInfo4Web {

  private String oid;

  /** The id of the tree node or template that the page asks about. */
  public String getOid() {
    return this.oid;
  }

  public void setOid(String oid) {
    this.oid = oid;
  }
}
