// Stand-in for the values of a query condition: the first, and the second of a range.
package fendetor.dto.baseapp.querytree.dataformat;

public class ConditionValue {

  private String firstvalue;

  private String secondvalue;

  public String getFirstvalue() {
    return this.firstvalue;
  }

  public void setFirstvalue(String firstvalue) {
    this.firstvalue = firstvalue;
  }

  public String getSecondvalue() {
    return this.secondvalue;
  }

  public void setSecondvalue(String secondvalue) {
    this.secondvalue = secondvalue;
  }
}
