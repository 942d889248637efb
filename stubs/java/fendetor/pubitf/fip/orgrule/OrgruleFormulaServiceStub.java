// Stand-in for FIP's formula service of the organisation rules: the formula types of the stand-in database.
package fendetor.pubitf.fip.orgrule;

import java.util.ArrayList;
import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;

import fendetor.vo.pub.formulaedit.FormulaItem;

public class OrgruleFormulaServiceStub implements IOrgruleFormulaService {

  /** The formula types, in their order. */
  @Override
  public List<FormulaItem> getFormulaType() {
    try {
      List<FormulaItem> items = new ArrayList<>();
      for (List<Object> row : new BaseDAO().queryRows("select code, name from fip_formulatype order by seq")) {
        items.add(new FormulaItem((String) row.get(0), (String) row.get(1)));
      }
      return items;
    }
    catch (BusinessException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }
}
