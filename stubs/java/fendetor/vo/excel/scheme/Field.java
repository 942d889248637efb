// Stand-in for a field of the ERP's Excel scheme: its tag, its text and, for a link to another record, that record.
package fendetor.vo.excel.scheme;

public class Field implements Cloneable {

  private String matchTag;

  private String desc;

  private boolean nullAllowed;

  private String refItem;

  private String refFieldItem;

  private Record record;

  public String getMatchTag() {
    return this.matchTag;
  }

  public void setMatchTag(String matchTag) {
    this.matchTag = matchTag;
  }

  public String getDesc() {
    return this.desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public boolean isNullAllowed() {
    return this.nullAllowed;
  }

  public void setNullAllowed(boolean nullAllowed) {
    this.nullAllowed = nullAllowed;
  }

  /** Set on a field that links to another record. */
  public String getRefItem() {
    return this.refItem;
  }

  public void setRefItem(String refItem) {
    this.refItem = refItem;
  }

  /** The metadata id of the record that a link field leads to. */
  public String getRefFieldItem() {
    return this.refFieldItem;
  }

  public void setRefFieldItem(String refFieldItem) {
    this.refFieldItem = refFieldItem;
  }

  public Record getRecord() {
    return this.record;
  }

  public void setRecord(Record record) {
    this.record = record;
  }

  @Override
  public Field clone() {
    try {
      return (Field) super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
