// Stand-in for the exchange-platform configuration management service.
package nc.pubitf.fip.pfxxsysconf;

import nc.vo.fip.pfxxsysconf.PfxxSysConfVO;
import nc.vo.pub.BusinessException;

public interface IPfxxSysConfManageService {

  boolean testConnection(PfxxSysConfVO vo) throws BusinessException;
}
