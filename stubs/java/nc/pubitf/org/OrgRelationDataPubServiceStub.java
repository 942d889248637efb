// Stand-in for the ERP's organisation relation service, over the organisations of the stand-in database.
package nc.pubitf.org;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.vo.org.OrgVO;
import nc.vo.pub.BusinessException;

public class OrgRelationDataPubServiceStub implements IOrgRelationDataPubService {

  /** Each finance organisation's business units (organisations whose finance organisation it is). */
  @Override
  public Map<String, List<String>> queryOrgUnitByPkFinanceorg(String[] financeorgs) throws BusinessException {
    Map<String, List<String>> units = new HashMap<>();
    for (String financeorg : financeorgs) {
      List<String> pks = new ArrayList<>();
      for (OrgVO org : new BaseDAO().retrieveByClause(OrgVO.class, "pk_financeorg = ? order by pk_org", financeorg)) {
        pks.add(org.getPk_org());
      }
      units.put(financeorg, pks);
    }
    return units;
  }
}
