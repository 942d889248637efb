// Stand-in for the ERP's string helper.
package nc.vo.jcom.lang;

public class StringUtil {

  public static boolean isEmpty(String str) {
    return str == null || str.isEmpty();
  }

  public static boolean isEmptyWithTrim(String str) {
    return str == null || str.trim().isEmpty();
  }
}
