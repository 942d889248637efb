// Stand-in for the ERP's logger: standard error.
package nc.bs.logging;

public class Logger {

  public static void error(Object message, Throwable e) {
    System.err.println(message);
    e.printStackTrace();
  }

  public static void error(Object message) {
    System.err.println(message);
  }
}
