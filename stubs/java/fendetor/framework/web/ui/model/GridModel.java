// Stand-in for the ERP's grid model: the rows of a grid or form, with their paging.
package fendetor.framework.web.ui.model;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import fendetor.framework.web.ui.model.row.Row;

public class GridModel {

  private String areacode;

  private List<Row> rows = new ArrayList<>();

  private String[] allpks;

  private PageInfo pageinfo;

  /** The template area of the rows; a page names it when it sends rows back. */
  public String getAreacode() {
    return this.areacode;
  }

  public void setAreacode(String areacode) {
    this.areacode = areacode;
  }

  public Row[] getRows() {
    return this.rows.toArray(new Row[0]);
  }

  public void setRows(Row[] rows) {
    this.rows = new ArrayList<>(List.of(rows));
  }

  @JSONField(serialize = false)
  public List<Row> getListRows() {
    return this.rows;
  }

  public String[] getAllpks() {
    return this.allpks;
  }

  public void setAllpks(String[] allpks) {
    this.allpks = allpks;
  }

  public PageInfo getPageinfo() {
    return this.pageinfo;
  }

  public void setPageinfo(PageInfo pageinfo) {
    this.pageinfo = pageinfo;
  }
}
