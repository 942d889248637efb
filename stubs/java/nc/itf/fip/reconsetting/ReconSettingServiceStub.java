// Stand-in for FIP's reconciliation-setting service, over the stand-in database.
package nc.itf.fip.reconsetting;

import java.util.ArrayList;
import java.util.List;

import nc.bs.bd.md.MetadataQuery;
import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.md.MDPropertyVO;
import nc.vo.fip.reconsetting.AggReconSettingVO;
import nc.vo.fip.reconsetting.ReconSettingAmtVO;
import nc.vo.fip.reconsetting.ReconSettingDefColVO;
import nc.vo.fip.reconsetting.ReconSettingDimVO;
import nc.vo.fip.reconsetting.ReconSettingExcludeOrgVO;
import nc.vo.fip.reconsetting.ReconSettingVO;
import nc.vo.pub.BusinessException;

public class ReconSettingServiceStub implements IReconSettingService {

  /** The setting with all its parts; one without a head when there is none. */
  @Override
  public AggReconSettingVO findBillByPk(String pk) throws BusinessException {
    BaseDAO dao = new BaseDAO();
    AggReconSettingVO agg = new AggReconSettingVO();
    agg.setParentVO(dao.retrieveByPK(ReconSettingVO.class, pk));
    agg.setReconSettingExcludeOrgVO(dao.retrieveByClause(ReconSettingExcludeOrgVO.class, "pk_reconsetting = ?", pk));
    agg.setReconSettingDefColVO(dao.retrieveByClause(ReconSettingDefColVO.class, "pk_reconsetting = ?", pk));
    agg.setReconSettingDimVO(dao.retrieveByClause(ReconSettingDimVO.class, "pk_reconsetting = ?", pk));
    agg.setReconSettingAmtVO(dao.retrieveByClause(ReconSettingAmtVO.class, "pk_reconsetting = ?", pk));
    return agg;
  }

  /** The settings, each with its excluded organisations of both sides as comma lists. */
  @Override
  public ReconSettingVO[] findReconSettingListByPkForListPage(String[] pks) throws BusinessException {
    BaseDAO dao = new BaseDAO();
    ReconSettingVO[] vos = dao.retrieveByPKs(ReconSettingVO.class, pks);
    for (ReconSettingVO vo : vos) {
      List<String> src = new ArrayList<>();
      List<String> des = new ArrayList<>();
      for (ReconSettingExcludeOrgVO org : dao.retrieveByClause(ReconSettingExcludeOrgVO.class,
          "pk_reconsetting = ? order by pk_org", vo.getPk_reconsetting())) {
        (Boolean.TRUE.equals(org.getDesorgflag()) ? des : src).add(org.getPk_org());
      }
      vo.setExcludes_src(String.join(",", src));
      vo.setExcludes_des(String.join(",", des));
    }
    return vos;
  }

  /** The display name of the entity's attribute, null when it has none. */
  @Override
  public String getDimPropertyName(String metaId, String property) throws BusinessException {
    for (MDPropertyVO vo : MetadataQuery.properties(metaId)) {
      if (vo.getName().equals(property)) {
        return vo.getDisplayname();
      }
    }
    return null;
  }
}
