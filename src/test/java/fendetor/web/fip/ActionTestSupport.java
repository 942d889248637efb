package fendetor.web.fip;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.ConnectionFactory;

import org.junit.jupiter.api.BeforeEach;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import fendetor.framework.core.io.WebFile;
import fendetor.framework.web.container.ActionServer;

/**
 * Base of the action tests: the database laid anew for each test, and a call that takes
 * the same path as a request to the server.
 */
public abstract class ActionTestSupport {

  @BeforeEach
  void layDatabase() throws SQLException {
    ConnectionFactory.init();
  }

  /** The cell values of each row of a grid that an action answered, field to value. */
  protected static List<Map<String, Object>> rows(JSONObject grid) {
    List<Map<String, Object>> rows = new ArrayList<>();
    for (Object row : grid.getJSONObject("model").getJSONArray("rows")) {
      Map<String, Object> values = new HashMap<>();
      ((JSONObject) row).getJSONObject("values").forEach((field, cell) -> values.put(field, ((JSONObject) cell).get("value")));
      rows.add(values);
    }
    return rows;
  }

  /** A row as a page sends it back: its status, then field and value pairs. */
  protected static JSONObject row(String status, String... fieldValues) {
    // The ordered JSONObject keeps the fields in the order they were passed.
    JSONObject values = new JSONObject(true);
    // The arguments are read as field and value pairs. An odd count throws
    // ArrayIndexOutOfBoundsException on the last field.
    for (int i = 0; i < fieldValues.length; i += 2) {
      values.put(fieldValues[i], Map.of("value", fieldValues[i + 1]));
    }
    return new JSONObject(Map.of("status", status, "values", values));
  }

  /** The JSON of a grid of the template area that a page sends back. */
  protected static String grid(String areacode, JSONObject... rows) {
    return new JSONObject(Map.of("model", Map.of("areacode", areacode, "rows", List.of(rows)))).toJSONString();
  }

  /** The JSON answer of the action to the body. */
  protected static JSONObject call(Class<?> action, String body) {
    // The request carries no form parameters and no files. The answer is cast to String, so an
    // action that answers with a file throws ClassCastException here.
    return JSON.parseObject((String) ActionServer.dispatch(action.getName(), body, Map.of(), new WebFile[0]));
  }
}
