// Stand-in for the ERP's ref request: the page's conditions, keyword and paging, and the pks that a builder allows.
package fendetor.framework.web.processor.refgrid;

import java.util.Map;

import fendetor.framework.web.ui.model.PageInfo;

public class RefQueryInfo {

  private Map<String, String> queryCondition;

  private String keyword;

  private PageInfo pageInfo;

  private String[] filterPks;

  private String[] searchPks;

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

  /** The only pks that the ref may list, when set. */
  public String[] getFilterPks() {
    return this.filterPks;
  }

  public void setFilterPks(String[] filterPks) {
    this.filterPks = filterPks;
  }

  /** The pks of the rows that the page shows and asks for, when set. */
  public String[] getSearchPks() {
    return this.searchPks;
  }

  public void setSearchPks(String[] searchPks) {
    this.searchPks = searchPks;
  }
}
