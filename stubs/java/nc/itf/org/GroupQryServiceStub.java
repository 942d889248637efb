// Stand-in for the ERP's group query service, over the stand-in database.
package nc.itf.org;

import nc.jdbc.framework.BaseDAO;
import nc.vo.org.GroupVO;
import nc.vo.pub.BusinessException;

public class GroupQryServiceStub implements IGroupQryService {

  @Override
  public GroupVO[] queryGroupVOsByPKS(String[] pks) throws BusinessException {
    return new BaseDAO().retrieveByPKs(GroupVO.class, pks);
  }
}
