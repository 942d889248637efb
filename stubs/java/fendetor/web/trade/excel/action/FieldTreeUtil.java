// Stand-in for the ERP's Excel field helper.
package fendetor.web.trade.excel.action;

import java.util.ArrayList;
import java.util.List;

import fendetor.vo.excel.scheme.Field;

public class FieldTreeUtil {

  /** The fields, less those in the second list (a null in it removes the null fields). */
  public static List<Field> removeAll(List<Field> fields, List<Field> removed) {
    List<Field> kept = new ArrayList<>(fields);
    kept.removeAll(removed);
    return kept;
  }
}
