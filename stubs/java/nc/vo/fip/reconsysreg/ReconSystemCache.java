// Stand-in for FIP's cache of registered reconciliation systems: read from the stand-in database on each call.
package nc.vo.fip.reconsysreg;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;

public class ReconSystemCache {

  private static final ReconSystemCache INSTANCE = new ReconSystemCache();

  public static ReconSystemCache getInstance() {
    return INSTANCE;
  }

  /** Every registered system with its amount types, in module order. */
  public AggReconSystemVO[] getAggReconSystems() {
    ReconSystemVO[] systems = read(ReconSystemVO.class, "1=1 order by moduleid, pk_reconsystem");
    AggReconSystemVO[] aggs = new AggReconSystemVO[systems.length];
    for (int i = 0; i < systems.length; i++) {
      aggs[i] = new AggReconSystemVO(systems[i], read(ReconSysAmntTypeVO.class, "pk_reconsystem = ? order by code",
          systems[i].getPk_reconsystem()));
    }
    return aggs;
  }

  public AggReconSystemVO getAggReconSystemByPK(String pk_reconsystem) {
    for (AggReconSystemVO agg : getAggReconSystems()) {
      if (agg.getParentVO().getPk_reconsystem().equals(pk_reconsystem)) {
        return agg;
      }
    }
    return null;
  }

  /** The amount type of the key: its module id followed by its code. */
  public ReconSysAmntTypeVO getAmountTypeByPK(String key) {
    ReconSysAmntTypeVO[] vos = read(ReconSysAmntTypeVO.class, "moduleid || code = ?", key);
    return vos.length == 0 ? null : vos[0];
  }

  public ReconSysDefColVO getSysDefColByPk(String pk_defcol) {
    ReconSysDefColVO[] vos = read(ReconSysDefColVO.class, "pk_defcol = ?", pk_defcol);
    return vos.length == 0 ? null : vos[0];
  }

  private static <T extends nc.vo.pub.SuperVO> T[] read(Class<T> clazz, String where, Object... params) {
    try {
      return new BaseDAO().retrieveByClause(clazz, where, params);
    }
    catch (BusinessException e) {
      throw new IllegalStateException(e);
    }
  }
}
