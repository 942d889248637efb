// Stand-in for the ERP platform's collection helper.
package fendetor.impl.platform.common.util;

import java.util.Collection;

public class CollectionUtils {

  public static boolean isNotEmpty(Collection<?> coll) {
    return coll != null && !coll.isEmpty();
  }
}
