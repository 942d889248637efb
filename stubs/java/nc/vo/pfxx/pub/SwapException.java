// Stand-in for the exchange platform's exception.
package nc.vo.pfxx.pub;

public class SwapException extends Exception {

  private static final long serialVersionUID = 1L;

  public SwapException(String message) {
    super(message);
  }
}
