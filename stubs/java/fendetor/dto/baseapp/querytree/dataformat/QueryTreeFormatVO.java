// Stand-in for the ERP's query-panel request: the conditions that the user set, the page asked for and the page's own
// conditions (a custom query's SQL).
package fendetor.dto.baseapp.querytree.dataformat;

import java.util.Map;

public class QueryTreeFormatVO {

  private QueryCondition querycondition;

  private PageInfo pageInfo;

  private Map<String, Object> userdefObj;

  public QueryCondition getQuerycondition() {
    return this.querycondition;
  }

  public void setQuerycondition(QueryCondition querycondition) {
    this.querycondition = querycondition;
  }

  public PageInfo getPageInfo() {
    return this.pageInfo;
  }

  public void setPageInfo(PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  public Map<String, Object> getUserdefObj() {
    return this.userdefObj;
  }

  public void setUserdefObj(Map<String, Object> userdefObj) {
    this.userdefObj = userdefObj;
  }
}
