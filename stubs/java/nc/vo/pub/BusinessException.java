// Stand-in for the ERP's checked business exception.
package nc.vo.pub;

public class BusinessException extends Exception {

  private static final long serialVersionUID = 1L;

  public BusinessException(String message) {
    super(message);
  }
}
