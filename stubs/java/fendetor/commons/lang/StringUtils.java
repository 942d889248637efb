// Stand-in for the ERP's copy of commons-lang's StringUtils.
package fendetor.commons.lang;

public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
