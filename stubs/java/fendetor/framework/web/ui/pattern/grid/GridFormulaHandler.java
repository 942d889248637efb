// Stand-in for the ERP's grid formula handler: the template formulas are not here, so the values stay as they are.
package fendetor.framework.web.ui.pattern.grid;

public class GridFormulaHandler {

  public GridFormulaHandler(Grid grid) {
  }

  public void handleLoadFormula() {
  }
}
