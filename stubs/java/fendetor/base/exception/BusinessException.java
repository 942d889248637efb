// Stand-in for the ERP's business exception of its base layer.
package fendetor.base.exception;

public class BusinessException extends nc.vo.pub.BusinessException {

  private static final long serialVersionUID = 1L;

  public BusinessException(String message) {
    super(message);
  }
}
