// Stand-in for the ERP's query-template request of a page: the node it was sent from, its page, conditions and paging.
package fendetor.framework.querytemplate.candidate;

import java.util.List;
import java.util.Map;

public class QueryTemplateInfo4Web {

  private String oid;

  private String pageCode;

  private List<Conditions> conditions;

  private List<Conditions> custconditions;

  private Map<String, Object> userdefObj;

  private PageInfo pageInfo;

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

  /** The page's own conditions: a custom query and its extra columns. */
  public List<Conditions> getCustconditions() {
    return this.custconditions;
  }

  public void setCustconditions(List<Conditions> custconditions) {
    this.custconditions = custconditions;
  }

  public Map<String, Object> getUserdefObj() {
    return this.userdefObj;
  }

  public void setUserdefObj(Map<String, Object> userdefObj) {
    this.userdefObj = userdefObj;
  }

  public PageInfo getPageInfo() {
    return this.pageInfo;
  }

  public void setPageInfo(PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }
}
