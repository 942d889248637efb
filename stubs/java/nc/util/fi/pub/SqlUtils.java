// Stand-in for the finance modules' SQL helper.
package nc.util.fi.pub;

import nc.vo.fip.pub.SqlTools;
import nc.vo.pub.BusinessException;

public class SqlUtils {

  /** "field in ('a','b')" for the values. */
  public static String getInStr(String field, String[] values) throws BusinessException {
    return SqlTools.getInStr(field, values, false);
  }
}
