// Stand-in for FIP's SQL helper.
package nc.vo.fip.pub;

import java.util.ArrayList;
import java.util.List;

import nc.bs.sec.esapi.NCESAPI;
import nc.vo.pub.BusinessException;

public class SqlTools {

  /**
   * "field in ('a','b')" for the values; {@code useTempTable} lets the ERP put a long list in a
   * temporary table, which the short lists here never need.
   */
  public static String getInStr(String field, String[] values, boolean useTempTable) throws BusinessException {
    if (values == null || values.length == 0) {
      throw new BusinessException("no values for " + field);
    }
    List<String> quoted = new ArrayList<>();
    for (String value : values) {
      quoted.add("'" + NCESAPI.clientSqlEncode(value) + "'");
    }
    return field + " in (" + String.join(",", quoted) + ")";
  }

  public static String getInStr(String field, List<String> values, boolean useTempTable) throws BusinessException {
    return getInStr(field, values.toArray(new String[0]), useTempTable);
  }
}
