// Stand-in for the ERP's ref metadata: the table that a ref lists and its pk, code, name and extra fields.
package fendetor.framework.web.ui.meta;

public class RefMeta {

  private String tableName;

  private String pkField;

  private String codeField;

  private String nameField;

  private String[] extraFields = new String[0];

  public String getTableName() {
    return this.tableName;
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  public String getPkField() {
    return this.pkField;
  }

  public void setPkField(String pkField) {
    this.pkField = pkField;
  }

  public String getCodeField() {
    return this.codeField;
  }

  public void setCodeField(String codeField) {
    this.codeField = codeField;
  }

  public String getNameField() {
    return this.nameField;
  }

  public void setNameField(String nameField) {
    this.nameField = nameField;
  }

  public String[] getExtraFields() {
    return this.extraFields;
  }

  public void setExtraFields(String[] extraFields) {
    this.extraFields = extraFields;
  }

  /** Whether the name field has a column per language; one language here, so nothing changes. */
  public void setMutilLangNameRef(boolean mutilLangNameRef) {
  }
}
