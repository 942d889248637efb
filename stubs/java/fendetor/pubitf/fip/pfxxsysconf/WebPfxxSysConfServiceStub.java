// Stand-in for the web-side exchange-platform configuration service, over the stand-in database.
package fendetor.pubitf.fip.pfxxsysconf;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.pfxxsysconf.PfxxSysConfOrgVO;
import nc.vo.fip.pfxxsysconf.PfxxSysConfVO;
import nc.vo.pub.BusinessException;

public class WebPfxxSysConfServiceStub implements IWebPfxxSysConfService {

  /**
   * Deletes the configurations and their organisation rows.
   */
  @Override
  public void delete(String[] pks) throws BusinessException {
    BaseDAO dao = new BaseDAO();
    for (String pk : pks) {
      dao.deleteByClause(PfxxSysConfOrgVO.class, "pk_pfxxsysconf = ?", pk);
    }
    dao.deleteByPKs(PfxxSysConfVO.class, pks);
  }
}
