// Stand-in for FIP's formula service of the organisation rules: the formula types of the stand-in database.
package fendetor.pubitf.fip.orgrule;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import nc.jdbc.framework.ConnectionFactory;

import fendetor.vo.pub.formulaedit.FormulaItem;

public class OrgruleFormulaServiceStub implements IOrgruleFormulaService {

  /** The formula types, in their order. */
  @Override
  public List<FormulaItem> getFormulaType() {
    try (Connection con = ConnectionFactory.getConnection(); Statement st = con.createStatement();
        ResultSet rs = st.executeQuery("select code, name from fip_formulatype order by seq")) {
      List<FormulaItem> items = new ArrayList<>();
      while (rs.next()) {
        items.add(new FormulaItem(rs.getString(1), rs.getString(2)));
      }
      return items;
    }
    catch (SQLException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }
}
