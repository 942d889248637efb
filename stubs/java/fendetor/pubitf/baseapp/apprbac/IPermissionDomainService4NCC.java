// Stand-in for the ERP's permission-domain service.
package fendetor.pubitf.baseapp.apprbac;

import nc.vo.pub.BusinessException;

public interface IPermissionDomainService4NCC {

  String[] getAllPermissionPkorgs(String userId, String appcode) throws BusinessException;
}
