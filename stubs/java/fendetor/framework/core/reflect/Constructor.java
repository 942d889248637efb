// Stand-in for the ERP's class loader of template classes.
package fendetor.framework.core.reflect;

public class Constructor {

  public static Class<?> load(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("no class " + className, e);
    }
  }
}
