// Stand-in for the ERP's bill-card convertor of a template: the template is not here, so every attribute is a column.
package fendetor.framework.web.processor.template;

import fendetor.framework.web.ui.pattern.billcard.BillCard;
import fendetor.framework.web.ui.pattern.billcard.BillCardOperator;
import fendetor.framework.web.ui.pattern.billcard.SpecilAggBill;

public class BillCardConvertProcessor {

  public BillCard convertByTempletid(String templetid, String pagecode, Object vo) {
    BillCard card = new BillCardOperator(pagecode).toCard((SpecilAggBill) vo);
    card.setPageid(pagecode);
    card.setTempletid(templetid);
    return card;
  }
}
