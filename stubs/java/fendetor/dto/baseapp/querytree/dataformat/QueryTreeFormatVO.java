// Stand-in for the ERP's query-panel request: the conditions that the user set.
package fendetor.dto.baseapp.querytree.dataformat;

public class QueryTreeFormatVO {

  private QueryCondition querycondition;

  public QueryCondition getQuerycondition() {
    return this.querycondition;
  }

  public void setQuerycondition(QueryCondition querycondition) {
    this.querycondition = querycondition;
  }
}
