// Stand-in for FIP's drill from a reconciliation to its source reports: the report apps of the stand-in database.
package nc.itf.fip.reconexe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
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
    List<List<Object>> apps = new BaseDAO().queryRows("select appcode, pagecode from fip_recon_drill where moduleid = ? and "
        + "srcflag = ?", moduleId, isSrc ? "Y" : "N");
    if (!apps.isEmpty()) {
      link.put("appcode", (String) apps.get(0).get(0));
      link.put("pagecode", (String) apps.get(0).get(1));
    }
    link.put("pk_reconsetting", pk_reconsetting);
    link.put("pk_reconsystem", isSrc ? setting.getPk_system_src() : setting.getPk_system_des());
    return link;
  }
}
