// Stand-in for the ERP's user query service.
package nc.pubitf.rbac;

import nc.vo.pub.BusinessException;
import nc.vo.sm.UserVO;

public interface IUserPubService {

  UserVO[] getUsersByPKs(String[] pks) throws BusinessException;
}
