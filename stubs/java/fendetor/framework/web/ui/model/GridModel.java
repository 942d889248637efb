// Stand-in for the ERP's grid model: the rows of a grid or form.
package fendetor.framework.web.ui.model;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import fendetor.framework.web.ui.model.row.Row;

public class GridModel {

  private final List<Row> rows = new ArrayList<>();

  public Row[] getRows() {
    return this.rows.toArray(new Row[0]);
  }

  @JSONField(serialize = false)
  public List<Row> getListRows() {
    return this.rows;
  }
}
