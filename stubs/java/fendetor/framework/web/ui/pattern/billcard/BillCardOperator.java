// Stand-in for the ERP's bill-card operator: the head VO into the card's form, the body VOs into its grid.
package fendetor.framework.web.ui.pattern.billcard;

import nc.vo.pub.SuperVO;

import fendetor.framework.web.processor.template.GridConvertProcessor;

public class BillCardOperator {

  public BillCardOperator(String pagecode) {
  }

  public BillCard toCard(SpecilAggBill bill) {
    BillCard card = new BillCard();
    GridConvertProcessor.fill(card.getHead().getModel(), new SuperVO[] {bill.getHead()});
    if (bill.getBodys() != null) {
      GridConvertProcessor.fill(card.getBody().getModel(), bill.getBodys());
    }
    return card;
  }
}
