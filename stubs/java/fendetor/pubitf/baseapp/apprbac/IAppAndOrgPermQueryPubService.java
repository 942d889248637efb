// Stand-in for the ERP's organisation permission service.
package fendetor.pubitf.baseapp.apprbac;

import nc.vo.pub.BusinessException;

public interface IAppAndOrgPermQueryPubService {

  String[] queryAllUserPermOrgPks(String userId, String pk_group) throws BusinessException;

  String[] queryUserPermOrgPksByAppAndWithOrgTypesFilter(String userId, String appcode, String[] orgtypes, String pk_group)
      throws BusinessException;
}
