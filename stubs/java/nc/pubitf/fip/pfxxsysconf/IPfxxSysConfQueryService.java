// Stand-in for the exchange-platform configuration query service.
package nc.pubitf.fip.pfxxsysconf;

import nc.vo.fip.pfxxsysconf.PfxxSysConfVO;
import nc.vo.pub.BusinessException;

public interface IPfxxSysConfQueryService {

  PfxxSysConfVO[] queryPfxxSysConfVOs(String whereSql) throws BusinessException;

  PfxxSysConfVO queryPfxxSysConfVO(String pk) throws BusinessException;
}
