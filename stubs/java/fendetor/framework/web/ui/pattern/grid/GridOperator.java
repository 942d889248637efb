// Stand-in for the ERP's grid operator: VOs into a grid, and a page's grid back into VOs of the class its area names in templates.properties.
package fendetor.framework.web.ui.pattern.grid;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.processor.template.GridConvertProcessor;

public class GridOperator {

  public GridOperator() {
  }

  public GridOperator(String pagecode) {
  }

  public Grid toGrid(CircularlyAccessibleValueObject[] vos) {
    Grid grid = new Grid();
    GridConvertProcessor.fill(grid.getModel(), vos);
    return grid;
  }

  /**
   * The rows of the grid that the page sent ({"model":{"areacode":...,"rows":[...]}}) as VOs of
   * the area's class; cells of fields that the VO lacks are left out.
   */
  public SuperVO[] toVos(IRequest request) {
    JSONObject model = JSON.parseObject(request.read()).getJSONObject("model");
    Class<?> clazz = templateClass(model.getString("areacode"));
    JSONArray rows = model.getJSONArray("rows");
    SuperVO[] vos = (SuperVO[]) Array.newInstance(clazz, rows.size());
    for (int i = 0; i < vos.length; i++) {
      try {
        vos[i] = (SuperVO) clazz.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      List<String> names = Arrays.asList(vos[i].getAttributeNames());
      for (Map.Entry<String, Object> cell : rows.getJSONObject(i).getJSONObject("values").entrySet()) {
        if (names.contains(cell.getKey())) {
          vos[i].setAttributeValue(cell.getKey(), ((JSONObject) cell.getValue()).get("value"));
        }
      }
    }
    return vos;
  }

  private static Class<?> templateClass(String areacode) {
    Properties templates = new Properties();
    try (InputStream in = GridOperator.class.getResourceAsStream("/templates.properties")) {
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
