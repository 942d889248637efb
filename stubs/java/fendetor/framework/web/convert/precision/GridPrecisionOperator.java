// Stand-in for the ERP's precision of a grid's numbers: each asked cell gets its digits and its value rounded to them.
package fendetor.framework.web.convert.precision;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;

import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.grid.Grid;

public class GridPrecisionOperator {

  private final Grid grid;

  /** Field, row (-1 for every row) and digits of each precision asked for. */
  private final List<Object[]> precisions = new ArrayList<>();

  public GridPrecisionOperator(Grid grid) {
    this.grid = grid;
  }

  public void addFixScalePrecision(String field, int row, int scale) {
    this.precisions.add(new Object[] {field, row, scale});
  }

  /** The digits of the currency (bd_currtype). */
  public void addCurrencyMnyPrecision(String field, int row, String pk_currtype) {
    this.precisions.add(new Object[] {field, row, digits("select currdigit from bd_currtype where pk_currtype = ?", pk_currtype)});
  }

  /** The digits of the group's standard currency. */
  public void addGroupStdMnyPrecision(String field) {
    this.precisions.add(new Object[] {field, -1, standardDigits()});
  }

  /** The digits of the global standard currency, which is the group's here. */
  public void addGlobalStdMnyPrecision(String field) {
    this.precisions.add(new Object[] {field, -1, standardDigits()});
  }

  public void processPrecision() {
    Row[] rows = this.grid.getModel().getRows();
    for (Object[] precision : this.precisions) {
      for (int i = 0; i < rows.length; i++) {
        Cell cell = rows[i].getCell((String) precision[0]);
        if (cell != null && ((int) precision[1] == -1 || (int) precision[1] == i)) {
          cell.setScale(String.valueOf(precision[2]));
          if (cell.getValue() != null) {
            cell.setValue(new BigDecimal(cell.getValue().toString()).setScale((int) precision[2], RoundingMode.HALF_UP)
                .toPlainString());
          }
        }
      }
    }
  }

  private static int standardDigits() {
    return digits("select c.currdigit from org_group g join bd_currtype c on c.pk_currtype = g.pk_currtype where g.pk_group = ?",
        SessionContext.getInstance().getClientInfo().getPk_group());
  }

  private static int digits(String sql, String pk) {
    try {
      return ((Number) new BaseDAO().queryRows(sql, pk).get(0).get(0)).intValue();
    }
    catch (BusinessException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }
}
