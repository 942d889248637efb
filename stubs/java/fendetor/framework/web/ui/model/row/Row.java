// Stand-in for the ERP's grid row: its edit status (a VOStatus value) and its field names to cells.
package fendetor.framework.web.ui.model.row;

import java.util.LinkedHashMap;
import java.util.Map;

public class Row {

  private String status = "0";

  private Map<String, Cell> values = new LinkedHashMap<>();

  public String getStatus() {
    return this.status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public Map<String, Cell> getValues() {
    return this.values;
  }

  public void setValues(Map<String, Cell> values) {
    this.values = values;
  }

  public Cell getCell(String field) {
    return this.values.get(field);
  }

  public void addCell(String field, Cell cell) {
    this.values.put(field, cell);
  }
}
