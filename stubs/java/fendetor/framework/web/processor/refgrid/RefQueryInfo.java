// Stand-in for the ERP's ref request: the page's conditions, keyword and paging.
package fendetor.framework.web.processor.refgrid;

import java.util.Map;

import fendetor.framework.web.ui.model.PageInfo;

public class RefQueryInfo {

  private Map<String, String> queryCondition;

  private String keyword;

  private PageInfo pageInfo;

  public Map<String, String> getQueryCondition() {
    return this.queryCondition;
  }

  public void setQueryCondition(Map<String, String> queryCondition) {
    this.queryCondition = queryCondition;
  }

  public String getKeyword() {
    return this.keyword;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public PageInfo getPageInfo() {
    return this.pageInfo;
  }

  public void setPageInfo(PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }
}
