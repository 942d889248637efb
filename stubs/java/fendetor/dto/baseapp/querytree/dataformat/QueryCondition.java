// Stand-in for the ERP's query-panel conditions: the conditions and the logic ("and", "or") that joins them.
package fendetor.dto.baseapp.querytree.dataformat;

import java.util.List;

public class QueryCondition {

  private String logic;

  private List<Condition> conditions;

  public String getLogic() {
    return this.logic;
  }

  public void setLogic(String logic) {
    this.logic = logic;
  }

  public List<Condition> getConditions() {
    return this.conditions;
  }

  public void setConditions(List<Condition> conditions) {
    this.conditions = conditions;
  }
}
