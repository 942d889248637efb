// Stand-in for the ERP's bill-card convertor: an aggregate of a head and body VOs into a card of the template's areas, and back.
package fendetor.framework.web.convert.pattern;

import nc.vo.pub.SuperVO;

import fendetor.framework.web.processor.template.GridConvertProcessor;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.billcard.BillCard;
import fendetor.framework.web.ui.pattern.billcard.BillCardOperator;
import fendetor.framework.web.ui.pattern.billcard.SpecilAggBill;

public class BillCardConvertor {

  public BillCard toBillCard(Object vo, CardAreaInfo[] infos) {
    return new BillCardOperator(null).toCard((SpecilAggBill) vo);
  }

  /** The bill (a SpecilAggBill) of the card: its head row as the head area's VO, its body rows as the body area's. */
  public Object fromBillCard(Class<?> clazz, BillCard card, CardAreaInfo[] infos) {
    SpecilAggBill bill = new SpecilAggBill();
    for (CardAreaInfo info : infos) {
      if (info.getPosition() == CardPosition.Head && card.getHead() != null) {
        SuperVO[] heads = GridConvertProcessor.toVOs(info.getClazz(), card.getHead().getModel().getRows());
        bill.setHead(heads.length == 0 ? null : heads[0]);
      }
      else if (info.getPosition() == CardPosition.Body) {
        bill.setBodys(GridConvertProcessor.toVOs(info.getClazz(), card.getBody() == null ? new Row[0]
            : card.getBody().getModel().getRows()));
      }
    }
    return bill;
  }
}
