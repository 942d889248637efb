// Stand-in for the ERP's VO-to-grid convertor: the page templates are not here, so every attribute of the VOs becomes a column.
package fendetor.framework.web.processor.template;

import nc.vo.pub.CircularlyAccessibleValueObject;
import nc.vo.pub.SuperVO;

import fendetor.framework.web.ui.model.GridModel;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.grid.Grid;

public class GridConvertProcessor {

  public Grid convert(String pagecode, SuperVO[] vos) {
    Grid grid = new Grid();
    fill(grid.getModel(), vos);
    return grid;
  }

  /**
   * The same grid; the template that the id names is not here.
   */
  public Grid convertByTempletid(String templetid, String pagecode, SuperVO[] vos) {
    return convert(pagecode, vos);
  }

  /**
   * Adds a row to the model for each VO, a cell for each attribute.
   */
  public static void fill(GridModel model, CircularlyAccessibleValueObject[] vos) {
    for (CircularlyAccessibleValueObject vo : vos) {
      Row row = new Row();
      for (String name : vo.getAttributeNames()) {
        Cell<Object> cell = new Cell<>();
        cell.setValue(vo.getAttributeValue(name));
        row.getValues().put(name, cell);
      }
      model.getListRows().add(row);
    }
  }
}
