// Stand-in for the ERP's extended bill-card operator: a reconciliation setting into a card, with the relation columns that the setting page's template adds to its refs.
package fendetor.framework.web.ui.pattern.extbillcard;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.reconsetting.AggReconSettingVO;
import nc.vo.fip.reconsysreg.AggReconSystemVO;
import nc.vo.fip.reconsysreg.ReconSysDimVO;
import nc.vo.fip.reconsysreg.ReconSystemCache;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;

import fendetor.framework.web.processor.template.GridConvertProcessor;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;

public class ExtBillCardOperator {

  public ExtBillCardOperator(String pagecode) {
  }

  /**
   * The setting as the head, with the module of each system (pk_system_src.moduleid,
   * pk_system_des.moduleid; the system's name shown); its dimensions as the area body_dim, with
   * the entity of each (pk_dim_src.metaid, pk_dim_des.metaid); its amounts as amounttype_table.
   */
  public ExtBillCard toCard(AggReconSettingVO bill) throws BusinessException {
    ExtBillCard card = new ExtBillCard();
    GridConvertProcessor.fill(card.getHead().getModel(), new SuperVO[] {bill.getParentVO()});
    Row head = card.getHead().getModel().getListRows().get(0);
    for (String side : new String[] {"pk_system_src", "pk_system_des"}) {
      AggReconSystemVO system = ReconSystemCache.getInstance().getAggReconSystemByPK((String) head.getCell(side).getValue());
      if (system != null) {
        head.addCell(side + ".moduleid", cell(system.getParentVO().getModuleid(), system.getParentVO().getName()));
      }
    }
    if (bill.getReconSettingDimVO() != null) {
      card.getBodys().put("body_dim", GridConvertProcessor.toGrid(bill.getReconSettingDimVO()));
      for (Row row : card.getBody("body_dim").getModel().getListRows()) {
        for (String side : new String[] {"pk_dim_src", "pk_dim_des"}) {
          ReconSysDimVO dim = new BaseDAO().retrieveByPK(ReconSysDimVO.class, (String) row.getCell(side).getValue());
          row.addCell(side + ".metaid", cell(dim == null ? null : dim.getMetaid(), null));
        }
      }
    }
    if (bill.getReconSettingAmtVO() != null) {
      card.getBodys().put("amounttype_table", GridConvertProcessor.toGrid(bill.getReconSettingAmtVO()));
    }
    return card;
  }

  private static Cell<String> cell(String value, String display) {
    Cell<String> cell = new Cell<>();
    cell.setValue(value);
    cell.setDisplay(display);
    return cell;
  }
}
