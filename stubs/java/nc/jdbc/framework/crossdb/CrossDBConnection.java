// Stand-in for the ERP's connection that knows its database's kind; the stand-in database's connections are plain ones.
package nc.jdbc.framework.crossdb;

import java.sql.Connection;

public interface CrossDBConnection extends Connection {

  int getDatabaseType();
}
