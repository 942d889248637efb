// Stand-in for the ERP's copy of commons-lang's ArrayUtils.
package fendetor.commons.lang;

public class ArrayUtils extends org.apache.commons.lang3.ArrayUtils {
}
