// Stand-in for FIP's string helper.
package nc.vo.fip.pub;

public class FipStringUtils {

  public static boolean isEmpty(String str) {
    return str == null || str.trim().isEmpty();
  }

  public static boolean isNotEmpty(String str) {
    return !isEmpty(str);
  }
}
