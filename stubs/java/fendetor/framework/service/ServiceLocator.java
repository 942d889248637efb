// Stand-in for the ERP's service locator: serves interface X by the stand-in XStub (X without its leading I) in X's package.
package fendetor.framework.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {

  private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

  public static <T> T find(Class<T> itf) {
    return itf.cast(SERVICES.computeIfAbsent(itf, ServiceLocator::create));
  }

  private static Object create(Class<?> itf) {
    String name = itf.getSimpleName().matches("I[A-Z].*") ? itf.getSimpleName().substring(1) : itf.getSimpleName();
    try {
      return Class.forName(itf.getPackageName() + "." + name + "Stub").getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("no stand-in service for " + itf.getName(), e);
    }
  }
}
