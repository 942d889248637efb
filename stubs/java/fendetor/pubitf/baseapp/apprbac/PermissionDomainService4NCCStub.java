// Stand-in for the ERP's permission-domain service, over the permission rows of the stand-in database.
package fendetor.pubitf.baseapp.apprbac;

import nc.vo.pub.BusinessException;

public class PermissionDomainService4NCCStub implements IPermissionDomainService4NCC {

  /** The organisations that the user may use in every group; the app's own permissions are not told apart here. */
  @Override
  public String[] getAllPermissionPkorgs(String userId, String appcode) throws BusinessException {
    return AppAndOrgPermQueryPubServiceStub.permitted("select pk_org from sm_perm_org where cuserid = ? order by pk_org",
        userId);
  }
}
