// Stand-in for the ERP installer's string helper.
package nc.newinstall.util;

public class StringUtil {

  public static boolean isEmpty(String str) {
    return str == null || str.isEmpty();
  }
}
