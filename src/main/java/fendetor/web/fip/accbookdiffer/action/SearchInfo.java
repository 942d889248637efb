/*
 * Bean that request JSON is bound to, holding a query tree, page code, app code and an array of
 * operating log VOs.
 */
package fendetor.web.fip.accbookdiffer.action;

import nc.vo.fip.operatinglogs.OperatingLogVO;

import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;

/**
 * 账簿差异查询对象
 */
public class SearchInfo {

  private QueryTreeFormatVO queryInfo;
  private String pagecode;
  private String appcode;

  private OperatingLogVO[] fipLink;


  public QueryTreeFormatVO getQueryInfo() {
    return queryInfo;
  }

  public void setQueryInfo(QueryTreeFormatVO queryInfo) {
    this.queryInfo = queryInfo;
  }

  public String getPagecode() {
    return pagecode;
  }

  public void setPagecode(String pagecode) {
    this.pagecode = pagecode;
  }

  public String getAppcode() {
    return appcode;
  }

  public void setAppcode(String appcode) {
    this.appcode = appcode;
  }

  public OperatingLogVO[] getFipLink() {
    // The getter hands back a new array holding the same element objects. A caller can reorder or
    // replace entries without touching this object, but edits to an element are shared; null stays
    // null.
    if (fipLink != null) {
      OperatingLogVO[] operatingLogArr = new OperatingLogVO[this.fipLink.length];
      System.arraycopy(fipLink, 0, operatingLogArr, 0, this.fipLink.length);
      return operatingLogArr;
    }
    return fipLink;
  }

  /**
   * The setter keeps the caller's array itself, not a copy.
   */
  public void setFipLink(OperatingLogVO[] fipLink) {
    this.fipLink = fipLink;
  }


}
