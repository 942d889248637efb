// Stand-in for one condition of the ERP's query template: field and values.
package fendetor.framework.querytemplate.candidate;

import fendetor.dto.baseapp.querytree.dataformat.ConditionValue;

public class Conditions {

  private String field;

  private ConditionValue value;

  public String getField() {
    return this.field;
  }

  public void setField(String field) {
    this.field = field;
  }

  public ConditionValue getValue() {
    return this.value;
  }

  public void setValue(ConditionValue value) {
    this.value = value;
  }
}
