// Stand-in for the ERP's query service: turns the query panel's conditions into where SQL.
package fendetor.pubitf.platform.query;

import java.util.ArrayList;
import java.util.List;

import nc.ui.querytemplate.querytree.IQueryScheme;
import nc.ui.querytemplate.querytree.QueryScheme;

import fendetor.dto.baseapp.querytree.dataformat.Condition;
import fendetor.dto.baseapp.querytree.dataformat.QueryCondition;
import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;

public class NCCloudQueryServiceStub implements INCCloudQueryService {

  /**
   * One SQL term a condition, joined by the conditions' logic ("and" when none is given). A
   * comma-separated value of "=" or "<>" is a list of choices.
   */
  @Override
  public IQueryScheme convertCondition(QueryTreeFormatVO queryInfo) {
    QueryCondition querycondition = queryInfo == null ? null : queryInfo.getQuerycondition();
    List<String> terms = new ArrayList<>();
    if (querycondition != null && querycondition.getConditions() != null) {
      for (Condition condition : querycondition.getConditions()) {
        terms.add(toSql(condition));
      }
    }
    String logic = querycondition == null || querycondition.getLogic() == null ? "and" : querycondition.getLogic();
    return new QueryScheme(terms.isEmpty() ? "1=1" : String.join(" " + logic + " ", terms));
  }

  private static String toSql(Condition condition) {
    String field = condition.getField();
    String first = condition.getValue() == null ? null : condition.getValue().getFirstvalue();
    String oprtype = condition.getOprtype() == null ? "=" : condition.getOprtype().trim().toLowerCase();
    switch (oprtype) {
      case "=":
      case "<>":
        String[] values = first == null ? new String[] {""} : first.split(",");
        if (values.length > 1) {
          List<String> quoted = new ArrayList<>();
          for (String value : values) {
            quoted.add(quote(value.trim()));
          }
          return field + ("=".equals(oprtype) ? " in (" : " not in (") + String.join(",", quoted) + ")";
        }
        return field + " " + oprtype + " " + quote(values[0].trim());
      case ">":
      case ">=":
      case "<":
      case "<=":
        return field + " " + oprtype + " " + quote(first);
      case "like":
        return field + " like " + quote("%" + first + "%");
      case "left like":
        return field + " like " + quote(first + "%");
      case "right like":
        return field + " like " + quote("%" + first);
      case "between":
        return "(" + field + " >= " + quote(first) + " and " + field + " <= "
            + quote(condition.getValue().getSecondvalue()) + ")";
      default:
        throw new IllegalArgumentException("query operator not known: " + condition.getOprtype());
    }
  }

  private static String quote(String value) {
    return "'" + (value == null ? "" : value.replace("'", "''")) + "'";
  }
}
