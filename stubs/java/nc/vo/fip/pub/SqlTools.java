// Stand-in for FIP's SQL helper.
package nc.vo.fip.pub;

import java.util.ArrayList;
import java.util.List;

import nc.bs.sec.esapi.NCESAPI;
import nc.vo.pub.BusinessException;

public class SqlTools {

  /**
   * "field in ('a','b')" for the values; with {@code withAnd}, " and " before it.
   */
  public static String getInStr(String field, String[] values, boolean withAnd) throws BusinessException {
    if (values == null || values.length == 0) {
      throw new BusinessException("no values for " + field);
    }
    List<String> quoted = new ArrayList<>();
    for (String value : values) {
      quoted.add("'" + NCESAPI.clientSqlEncode(value) + "'");
    }
    return (withAnd ? " and " : "") + field + " in (" + String.join(",", quoted) + ")";
  }
}
