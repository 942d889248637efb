// Stand-in for the exchange-platform configuration query service, over the stand-in database.
package nc.pubitf.fip.pfxxsysconf;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.pfxxsysconf.PfxxSysConfOrgVO;
import nc.vo.fip.pfxxsysconf.PfxxSysConfVO;
import nc.vo.pub.BusinessException;

public class PfxxSysConfQueryServiceStub implements IPfxxSysConfQueryService {

  @Override
  public PfxxSysConfVO[] queryPfxxSysConfVOs(String whereSql) throws BusinessException {
    return new BaseDAO().retrieveByClause(PfxxSysConfVO.class, whereSql + " order by code");
  }

  /**
   * One configuration with its organisation rows, null when there is none.
   */
  @Override
  public PfxxSysConfVO queryPfxxSysConfVO(String pk) throws BusinessException {
    BaseDAO dao = new BaseDAO();
    PfxxSysConfVO vo = dao.retrieveByPK(PfxxSysConfVO.class, pk);
    if (vo != null) {
      vo.setPfxxsysconforg(dao.retrieveByClause(PfxxSysConfOrgVO.class, "pk_pfxxsysconf = ? order by pk_pfxxsysconforg", pk));
    }
    return vo;
  }
}
