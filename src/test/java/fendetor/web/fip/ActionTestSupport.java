package fendetor.web.fip;

import java.sql.SQLException;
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

  /** The JSON answer of the action to the body. */
  protected static JSONObject call(Class<?> action, String body) {
    return JSON.parseObject((String) ActionServer.dispatch(action.getName(), body, Map.of(), new WebFile[0]));
  }
}
