// Stand-in for the ERP's copy of commons-collections' CollectionUtils, whose private constructor allows no subclass: the called members hand on to it.
package fendetor.commons.collections;

import java.util.Collection;

public class CollectionUtils {

  public static boolean isNotEmpty(Collection<?> coll) {
    return org.apache.commons.collections4.CollectionUtils.isNotEmpty(coll);
  }

  public static boolean isEmpty(Collection<?> coll) {
    return org.apache.commons.collections4.CollectionUtils.isEmpty(coll);
  }
}
