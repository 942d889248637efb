// Stand-in for the ERP web framework's unchecked business exception: what ExceptionUtils throws to the container.
package fendetor.framework.core.exception;

public class BusinessException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public BusinessException(String message) {
    super(message);
  }
}
