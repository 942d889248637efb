// Stand-in for the ERP's grid convertor: the page templates are not here, so every attribute of the VOs is a column, and templates.properties names the VO class of a grid area.
package fendetor.framework.web.processor.template;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import nc.vo.pub.CircularlyAccessibleValueObject;
import nc.vo.pub.SuperVO;

import fendetor.framework.web.ui.model.GridModel;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.grid.Grid;

public class GridConvertProcessor {

  public Grid convert(String pagecode, SuperVO[] vos) {
    return toGrid(vos);
  }

  /**
   * The same grid; the template that the id names is not here.
   */
  public Grid convertByTempletid(String templetid, String pagecode, SuperVO[] vos) {
    return convert(pagecode, vos);
  }

  /** The rows of a grid as VOs of the class of its area. */
  public SuperVO[] fromGrid(Grid grid) {
    return toVOs(templateClass(grid.getModel().getAreacode()), grid.getModel().getRows());
  }

  /**
   * The rows as VOs of the class, each with its row's status; cells of fields that the VO lacks
   * are left out.
   */
  public static SuperVO[] toVOs(Class<?> clazz, Row[] rows) {
    SuperVO[] vos = (SuperVO[]) Array.newInstance(clazz, rows.length);
    for (int i = 0; i < rows.length; i++) {
      try {
        vos[i] = (SuperVO) clazz.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      List<String> names = Arrays.asList(vos[i].getAttributeNames());
      for (Map.Entry<String, Cell> cell : rows[i].getValues().entrySet()) {
        if (names.contains(cell.getKey()) && cell.getValue() != null) {
          vos[i].setAttributeValue(cell.getKey(), cell.getValue().getValue());
        }
      }
      vos[i].setStatus(Integer.parseInt(rows[i].getStatus()));
    }
    return vos;
  }

  /**
   * A grid of a row for each VO, a cell for each attribute.
   */
  public static Grid toGrid(CircularlyAccessibleValueObject[] vos) {
    Grid grid = new Grid();
    fill(grid.getModel(), vos);
    return grid;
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

  private static Class<?> templateClass(String areacode) {
    Properties templates = new Properties();
    try (InputStream in = GridConvertProcessor.class.getResourceAsStream("/templates.properties")) {
      templates.load(in);
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    String clazz = templates.getProperty(String.valueOf(areacode));
    if (clazz == null) {
      throw new IllegalArgumentException("no page template for area " + areacode);
    }
    try {
      return Class.forName(clazz);
    }
    catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
