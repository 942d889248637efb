// Stand-in for the ERP's session context: the container sets the client info of each request.
package fendetor.framework.web.container;

public class SessionContext {

  private static final SessionContext INSTANCE = new SessionContext();

  private volatile ClientInfo clientInfo = new ClientInfo();

  private volatile String appcode;

  public static SessionContext getInstance() {
    return INSTANCE;
  }

  public ClientInfo getClientInfo() {
    return this.clientInfo;
  }

  public void setClientInfo(ClientInfo clientInfo) {
    this.clientInfo = clientInfo;
  }

  /** The app that the request works for, as an action names it. */
  public void setAppcode(String appcode) {
    this.appcode = appcode;
  }
}
