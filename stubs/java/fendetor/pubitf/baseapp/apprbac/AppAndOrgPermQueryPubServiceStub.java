// Stand-in for the ERP's organisation permission service: the permission rows of the stand-in database.
package fendetor.pubitf.baseapp.apprbac;

import java.util.ArrayList;
import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;

public class AppAndOrgPermQueryPubServiceStub implements IAppAndOrgPermQueryPubService {

  /** The organisations (books among them) that the user may use in the group. */
  @Override
  public String[] queryAllUserPermOrgPks(String userId, String pk_group) throws BusinessException {
    return permitted("select pk_org from sm_perm_org where cuserid = ? and pk_group = ? order by pk_org", userId, pk_group);
  }

  /** Those of the organisation types; the app's own permissions are not told apart here. */
  @Override
  public String[] queryUserPermOrgPksByAppAndWithOrgTypesFilter(String userId, String appcode, String[] orgtypes,
      String pk_group) throws BusinessException {
    List<String> orgs = new ArrayList<>();
    for (String orgtype : orgtypes) {
      orgs.addAll(List.of(permitted("select p.pk_org from sm_perm_org p join org_orgs o on o.pk_org = p.pk_org where "
          + "p.cuserid = ? and p.pk_group = ? and o.orgtype = ? order by p.pk_org", userId, pk_group, orgtype)));
    }
    return orgs.toArray(new String[0]);
  }

  static String[] permitted(String sql, String... params) throws BusinessException {
    return new BaseDAO().queryRows(sql, (Object[]) params).stream().map(row -> (String) row.get(0)).toArray(String[]::new);
  }
}
