// Stand-in for a formula type of the ERP formula editor: its code and name.
package fendetor.vo.pub.formulaedit;

public class FormulaItem {

  private final String code;

  private final String name;

  public FormulaItem(String code, String name) {
    this.code = code;
    this.name = name;
  }

  public String getCode() {
    return this.code;
  }

  public String getName() {
    return this.name;
  }
}
