// Stand-in for the ERP's organisation relation service.
package nc.pubitf.org;

import java.util.List;
import java.util.Map;

import nc.vo.pub.BusinessException;

public interface IOrgRelationDataPubService {

  Map<String, List<String>> queryOrgUnitByPkFinanceorg(String[] financeorgs) throws BusinessException;
}
