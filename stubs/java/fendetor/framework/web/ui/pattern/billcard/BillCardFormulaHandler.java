// Stand-in for the ERP's card formula handler: the template formulas are not here, so the values stay as they are.
package fendetor.framework.web.ui.pattern.billcard;

public class BillCardFormulaHandler {

  public BillCardFormulaHandler(BillCard card) {
  }

  public void handleLoadFormula() {
  }

  public void handleBodyLoadFormula() {
  }
}
