// Stand-in for the ERP's grid cell: a value and the text shown for it.
package fendetor.framework.web.ui.model.row;

public class Cell<T> {

  private T value;

  private String display;

  private String scale;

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

  /** The digits that the page shows of a number. */
  public String getScale() {
    return this.scale;
  }

  public void setScale(String scale) {
    this.scale = scale;
  }
}
