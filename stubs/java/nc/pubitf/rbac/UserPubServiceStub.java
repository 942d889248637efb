// Stand-in for the ERP's user query service, over the stand-in database.
package nc.pubitf.rbac;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;
import nc.vo.sm.UserVO;

public class UserPubServiceStub implements IUserPubService {

  @Override
  public UserVO[] getUsersByPKs(String[] pks) throws BusinessException {
    return new BaseDAO().retrieveByPKs(UserVO.class, pks);
  }
}
