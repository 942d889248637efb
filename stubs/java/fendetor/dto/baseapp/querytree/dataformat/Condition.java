// Stand-in for one condition of the ERP's query panel: field, operator and values.
package fendetor.dto.baseapp.querytree.dataformat;

public class Condition {

  private String field;

  private String oprtype;

  private ConditionValue value;

  public String getField() {
    return this.field;
  }

  public void setField(String field) {
    this.field = field;
  }

  public String getOprtype() {
    return this.oprtype;
  }

  public void setOprtype(String oprtype) {
    this.oprtype = oprtype;
  }

  public ConditionValue getValue() {
    return this.value;
  }

  public void setValue(ConditionValue value) {
    this.value = value;
  }
}
