// Stand-in for FIP's generation service, over the stand-in database.
package nc.itf.fip.generate;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import nc.jdbc.framework.ConnectionFactory;
import nc.vo.pub.BusinessException;

public class GenerateServiceStub implements IGenerateService {

  /** The rows of the page's own query, each as its column values. */
  @Override
  public List<List<Object>> getSelfDefQueryResult(String sql) throws BusinessException {
    try (Connection con = ConnectionFactory.getConnection(); Statement st = con.createStatement();
        ResultSet rs = st.executeQuery(sql)) {
      List<List<Object>> rows = new ArrayList<>();
      while (rs.next()) {
        List<Object> row = new ArrayList<>();
        for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
          row.add(rs.getObject(i));
        }
        rows.add(row);
      }
      return rows;
    }
    catch (SQLException e) {
      throw new BusinessException(e.getMessage());
    }
  }
}
