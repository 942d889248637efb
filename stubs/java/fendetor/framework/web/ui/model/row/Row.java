// Stand-in for the ERP's grid row: field names to cells.
package fendetor.framework.web.ui.model.row;

import java.util.LinkedHashMap;
import java.util.Map;

public class Row {

  private final Map<String, Cell> values = new LinkedHashMap<>();

  public Map<String, Cell> getValues() {
    return this.values;
  }

  public Cell getCell(String field) {
    return this.values.get(field);
  }
}
