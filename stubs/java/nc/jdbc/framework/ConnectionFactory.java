// Stand-in for the ERP's database connections: H2 in memory, laid from db/schema.sql and db/data.sql on first use.
package nc.jdbc.framework;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class ConnectionFactory {

  private static final String URL = "jdbc:h2:mem:fip;DB_CLOSE_DELAY=-1;MODE=Oracle;NON_KEYWORDS=VALUE";

  private static boolean laid;

  public static synchronized Connection getConnection() throws SQLException {
    if (!laid) {
      init();
    }
    return DriverManager.getConnection(URL, "sa", "");
  }

  /**
   * Lays the database anew from schema.sql and data.sql.
   */
  public static synchronized void init() throws SQLException {
    try (Connection con = DriverManager.getConnection(URL, "sa", ""); Statement st = con.createStatement()) {
      st.execute("DROP ALL OBJECTS");
      st.execute("RUNSCRIPT FROM 'classpath:/db/schema.sql' CHARSET 'UTF-8'");
      st.execute("RUNSCRIPT FROM 'classpath:/db/data.sql' CHARSET 'UTF-8'");
    }
    laid = true;
  }

  /** isnull(a, b) of the SQL the ERP writes, which its database layer translates; schema.sql declares it to H2. */
  public static String isnull(String value, String otherwise) {
    return value == null ? otherwise : value;
  }
}
