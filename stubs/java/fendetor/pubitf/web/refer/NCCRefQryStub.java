// Stand-in for the ERP's ref query service: data permissions from the permission rows of the stand-in database.
package fendetor.pubitf.web.refer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import nc.bs.sec.esapi.NCESAPI;
import nc.jdbc.framework.ConnectionFactory;
import nc.vo.pub.BusinessException;

public class NCCRefQryStub implements INCCRefQry {

  /**
   * "pkField in (...)": the documents of the resource that the user may see; null when the user
   * has no permission rows of the resource, so sees all.
   */
  @Override
  public String getRefDataPowerSQL(String table, String pkField, String resource, String module, String pk_group,
      String userId) throws BusinessException {
    try (Connection con = ConnectionFactory.getConnection(); PreparedStatement ps = con.prepareStatement(
        "select pk_doc from sm_perm_data where cuserid = ? and pk_group = ? and resourcecode = ? order by pk_doc")) {
      ps.setString(1, userId);
      ps.setString(2, pk_group);
      ps.setString(3, resource);
      List<String> pks = new ArrayList<>();
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next()) {
          pks.add("'" + NCESAPI.clientSqlEncode(rs.getString(1)) + "'");
        }
      }
      return pks.isEmpty() ? null : pkField + " in (" + String.join(",", pks) + ")";
    }
    catch (SQLException e) {
      throw new BusinessException(e.getMessage());
    }
  }
}
