// Stand-in for the ERP's back-end locator: the same services as ServiceLocator.
package nc.bs.framework.common;

import fendetor.framework.service.ServiceLocator;

public class NCLocator {

  private static final NCLocator INSTANCE = new NCLocator();

  public static NCLocator getInstance() {
    return INSTANCE;
  }

  public <T> T lookup(Class<T> itf) {
    return ServiceLocator.find(itf);
  }
}
