// Stand-in for the ERP's organisation service.
package nc.pubitf.org;

import nc.vo.org.OrgVO;
import nc.vo.pub.BusinessException;

public interface IOrgUnitPubService {

  OrgVO[] getOrgs(String[] pks, String[] fields) throws BusinessException;
}
