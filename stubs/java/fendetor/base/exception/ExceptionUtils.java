// Stand-in for the ERP's exception helper of its base layer, the same as the web framework's.
package fendetor.base.exception;

public class ExceptionUtils extends fendetor.framework.core.exception.ExceptionUtils {
}
