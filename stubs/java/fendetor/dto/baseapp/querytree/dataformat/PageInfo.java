// Stand-in for the ERP's paging of a query: page size and index as text, row and page counts.
package fendetor.dto.baseapp.querytree.dataformat;

public class PageInfo {

  private String pageSize;

  private String pageIndex;

  private int total;

  private int totalPage;

  public String getPageSize() {
    return this.pageSize;
  }

  public void setPageSize(String pageSize) {
    this.pageSize = pageSize;
  }

  public String getPageIndex() {
    return this.pageIndex;
  }

  public void setPageIndex(String pageIndex) {
    this.pageIndex = pageIndex;
  }

  public int getTotal() {
    return this.total;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public int getTotalPage() {
    return this.totalPage;
  }

  public void setTotalPage(int totalPage) {
    this.totalPage = totalPage;
  }
}
