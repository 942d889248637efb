// Stand-in for the ERP's copy of commons-collections' MapUtils, whose private constructor allows no subclass: the called members hand on to it.
package fendetor.commons.collections;

import java.util.Map;

public class MapUtils {

  public static boolean isNotEmpty(Map<?, ?> map) {
    return org.apache.commons.collections4.MapUtils.isNotEmpty(map);
  }
}
