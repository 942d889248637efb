// Stand-in for the ERP's extended bill card: a head form and several body grids by area, and the page's own JSON.
package fendetor.framework.web.ui.pattern.extbillcard;

import java.util.LinkedHashMap;
import java.util.Map;

import fendetor.framework.web.ui.pattern.form.Form;
import fendetor.framework.web.ui.pattern.grid.Grid;

public class ExtBillCard {

  private final Form head = new Form();

  private final Map<String, Grid> bodys = new LinkedHashMap<>();

  private String userjson;

  public Form getHead() {
    return this.head;
  }

  public Map<String, Grid> getBodys() {
    return this.bodys;
  }

  public Grid getBody(String areacode) {
    return this.bodys.get(areacode);
  }

  public String getUserjson() {
    return this.userjson;
  }

  public void setUserjson(String userjson) {
    this.userjson = userjson;
  }
}
