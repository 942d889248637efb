// Stand-in for the ERP's organisation helper: where-conditions on the enable state (2 enabled, 3 disabled).
package nc.vo.org.util;

public class OrgPubUtil {

  public static String getShowDisableDataFilterCondition() {
    return "enablestate in (2, 3)";
  }

  public static String getNotShowDisableDataFilterCondition() {
    return "enablestate = 2";
  }
}
