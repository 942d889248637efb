// Stand-in for the ERP's tree-ref metadata: a ref's metadata with the field of each row's parent.
package fendetor.framework.web.ui.meta;

public class TreeRefMeta extends RefMeta {

  private String pidField;

  public String getPidField() {
    return this.pidField;
  }

  public void setPidField(String pidField) {
    this.pidField = pidField;
  }
}
