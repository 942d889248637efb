// Stand-in for FIP's paged query request: page code, query-panel and template conditions, paging and the pks of all rows.
package fendetor.pubitf.fip.formula;

import java.util.List;

import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;
import fendetor.framework.querytemplate.candidate.Conditions;
import fendetor.framework.web.ui.model.PageInfo;

public class AccountingQueryPageInfo {

  private String pagecode;

  private QueryTreeFormatVO queryInfo;

  private List<Conditions> conditions;

  private PageInfo pageInfo;

  private String[] allpks;

  public String getPagecode() {
    return this.pagecode;
  }

  public void setPagecode(String pagecode) {
    this.pagecode = pagecode;
  }

  public QueryTreeFormatVO getQueryInfo() {
    return this.queryInfo;
  }

  public void setQueryInfo(QueryTreeFormatVO queryInfo) {
    this.queryInfo = queryInfo;
  }

  public List<Conditions> getConditions() {
    return this.conditions;
  }

  public void setConditions(List<Conditions> conditions) {
    this.conditions = conditions;
  }

  public PageInfo getPageInfo() {
    return this.pageInfo;
  }

  public void setPageInfo(PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  public String[] getAllpks() {
    return this.allpks;
  }

  public void setAllpks(String[] allpks) {
    this.allpks = allpks;
  }
}
