// Stand-in for the ERP's organisation service, over the stand-in database.
package nc.pubitf.org;

import nc.jdbc.framework.BaseDAO;
import nc.vo.org.OrgVO;
import nc.vo.pub.BusinessException;

public class OrgUnitPubServiceStub implements IOrgUnitPubService {

  /** The organisations of the pks; the fields to read are all. */
  @Override
  public OrgVO[] getOrgs(String[] pks, String[] fields) throws BusinessException {
    return new BaseDAO().retrieveByPKs(OrgVO.class, pks);
  }
}
