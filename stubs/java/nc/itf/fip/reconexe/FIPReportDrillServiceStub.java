// Stand-in for FIP's drill from a reconciliation to its source reports: the report apps of the stand-in database.
package nc.itf.fip.reconexe;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.jdbc.framework.ConnectionFactory;
import nc.vo.fip.reconsetting.ReconSettingVO;
import nc.vo.pub.BusinessException;

public class FIPReportDrillServiceStub implements IFIPReportDrillService {

  /** The app and page of the module's report of the side, with the setting and its system of that side. */
  @Override
  public Map<String, String> getLinkSrcInfo(String moduleId, String pk_reconsetting, boolean isSrc) throws BusinessException {
    ReconSettingVO setting = new BaseDAO().retrieveByPK(ReconSettingVO.class, pk_reconsetting);
    if (setting == null) {
      throw new BusinessException("no reconciliation setting " + pk_reconsetting);
    }
    Map<String, String> link = new HashMap<>();
    try (Connection con = ConnectionFactory.getConnection(); PreparedStatement ps = con.prepareStatement(
        "select appcode, pagecode from fip_recon_drill where moduleid = ? and srcflag = ?")) {
      ps.setString(1, moduleId);
      ps.setString(2, isSrc ? "Y" : "N");
      try (ResultSet rs = ps.executeQuery()) {
        if (rs.next()) {
          link.put("appcode", rs.getString(1));
          link.put("pagecode", rs.getString(2));
        }
      }
    }
    catch (SQLException e) {
      throw new BusinessException(e.getMessage());
    }
    link.put("pk_reconsetting", pk_reconsetting);
    link.put("pk_reconsystem", isSrc ? setting.getPk_system_src() : setting.getPk_system_des());
    return link;
  }
}
