// Stand-in for the exchange-platform configuration management service: the connection test opens a socket to the configured address.
package nc.pubitf.fip.pfxxsysconf;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

import nc.vo.fip.pfxxsysconf.PfxxSysConfVO;

public class PfxxSysConfManageServiceStub implements IPfxxSysConfManageService {

  private static final int TIMEOUT_MILLIS = 2000;

  /**
   * True only when a TCP connection to the host and port of the configuration's url opens
   * within the timeout; the exchange platform's own handshake is not here.
   */
  @Override
  public boolean testConnection(PfxxSysConfVO vo) {
    try (Socket socket = new Socket()) {
      URI url = URI.create(vo.getUrl());
      int port = url.getPort() > 0 ? url.getPort() : 80;
      socket.connect(new InetSocketAddress(url.getHost(), port), TIMEOUT_MILLIS);
      return true;
    }
    catch (IOException | RuntimeException e) {
      return false;
    }
  }
}
