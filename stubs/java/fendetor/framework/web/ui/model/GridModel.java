// Stand-in for the ERP's grid model: the rows of a grid or form.
package fendetor.framework.web.ui.model;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import fendetor.framework.web.ui.model.row.Row;

public class GridModel {

  private final List<Row> rows = new ArrayList<>();

  private String[] allpks;

  private PageInfo pageinfo;

  public Row[] getRows() {
    return this.rows.toArray(new Row[0]);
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
