// Stand-in for the ERP's SQL helper: the corporation of the session, here its group.
package nc.jdbc.framework.util;

import fendetor.framework.web.container.SessionContext;

public class SQLHelper {

  public static String getCorpPk() {
    return SessionContext.getInstance().getClientInfo().getPk_group();
  }
}
