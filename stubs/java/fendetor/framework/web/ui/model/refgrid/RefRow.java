// Stand-in for the ERP's ref row: pk, code, name and the values of the listed fields.
package fendetor.framework.web.ui.model.refgrid;

import java.util.LinkedHashMap;
import java.util.Map;

import fendetor.framework.web.ui.model.row.Cell;

public class RefRow {

  private String refpk;

  private String refcode;

  private String refname;

  private final Map<String, Cell> values = new LinkedHashMap<>();

  public String getRefpk() {
    return this.refpk;
  }

  public void setRefpk(String refpk) {
    this.refpk = refpk;
  }

  public String getRefcode() {
    return this.refcode;
  }

  public void setRefcode(String refcode) {
    this.refcode = refcode;
  }

  public String getRefname() {
    return this.refname;
  }

  public void setRefname(String refname) {
    this.refname = refname;
  }

  public Map<String, Cell> getValues() {
    return this.values;
  }
}
