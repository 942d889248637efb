// Stand-in for the ERP's SQL parameters: the values of a statement's "?" marks, in order.
package fendetor.pubitf.platform.db;

import java.util.ArrayList;
import java.util.List;

public class SqlParameterCollection {

  private final List<Object> parameters = new ArrayList<>();

  public void addVarChar(String value) {
    this.parameters.add(value);
  }

  public List<Object> getParameters() {
    return this.parameters;
  }
}
