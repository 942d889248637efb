// Stand-in for the web-side exchange-platform configuration service.
package fendetor.pubitf.fip.pfxxsysconf;

import nc.vo.pub.BusinessException;

public interface IWebPfxxSysConfService {

  void delete(String[] pks) throws BusinessException;
}
