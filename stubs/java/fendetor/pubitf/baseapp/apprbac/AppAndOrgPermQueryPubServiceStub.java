// Stand-in for the ERP's organisation permission service: the permission rows of the stand-in database.
package fendetor.pubitf.baseapp.apprbac;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import nc.jdbc.framework.ConnectionFactory;
import nc.vo.pub.BusinessException;

public class AppAndOrgPermQueryPubServiceStub implements IAppAndOrgPermQueryPubService {

  /** The organisations (books among them) that the user may use in the group. */
  @Override
  public String[] queryAllUserPermOrgPks(String userId, String pk_group) throws BusinessException {
    try (Connection con = ConnectionFactory.getConnection();
        PreparedStatement ps = con.prepareStatement("select pk_org from sm_perm_org where cuserid = ? and pk_group = ? order by pk_org")) {
      ps.setString(1, userId);
      ps.setString(2, pk_group);
      List<String> orgs = new ArrayList<>();
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next()) {
          orgs.add(rs.getString(1));
        }
      }
      return orgs.toArray(new String[0]);
    }
    catch (SQLException e) {
      throw new BusinessException(e.getMessage());
    }
  }
}
