// Stand-in for the ERP's grid cell: a value and the text shown for it.
package fendetor.framework.web.ui.model.row;

public class Cell<T> {

  private T value;

  private String display;

  public T getValue() {
    return this.value;
  }

  public void setValue(T value) {
    this.value = value;
  }

  public String getDisplay() {
    return this.display;
  }

  public void setDisplay(String display) {
    this.display = display;
  }
}
