// Stand-in for the ERP web framework's exception helper: rethrows to the container, which answers the error.
package fendetor.framework.core.exception;

public class ExceptionUtils {

  /**
   * Rethrows the error unchecked, with the message of its root cause.
   */
  public static void wrapException(Throwable e) {
    Throwable cause = unmarsh(e);
    throw new BusinessException(cause.getMessage() == null ? cause.toString() : cause.getMessage());
  }

  public static void wrapException(String message, Throwable e) {
    throw new BusinessException(message == null ? unmarsh(e).toString() : message);
  }

  public static void wrapBusinessException(String message) {
    throw new BusinessException(message);
  }

  public static void wrapBusinessException(String message, Throwable e) {
    wrapException(message, e);
  }

  /**
   * The root cause of an error.
   */
  public static Throwable unmarsh(Throwable e) {
    Throwable cause = e;
    while (cause.getCause() != null && cause.getCause() != cause) {
      cause = cause.getCause();
    }
    return cause;
  }
}
