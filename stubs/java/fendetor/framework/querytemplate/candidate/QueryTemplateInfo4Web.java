// Stand-in for the ERP's query-template request of a page: the node it was sent from, its page and its conditions.
package fendetor.framework.querytemplate.candidate;

import java.util.List;

public class QueryTemplateInfo4Web {

  private String oid;

  private String pageCode;

  private List<Conditions> conditions;

  /** The id of the tree node or template that the page asks about. */
  public String getOid() {
    return this.oid;
  }

  public void setOid(String oid) {
    this.oid = oid;
  }

  public String getPageCode() {
    return this.pageCode;
  }

  public void setPageCode(String pageCode) {
    this.pageCode = pageCode;
  }

  public List<Conditions> getConditions() {
    return this.conditions;
  }

  public void setConditions(List<Conditions> conditions) {
    this.conditions = conditions;
  }
}
