// Stand-in for a record of the ERP's Excel scheme: one area (head or body) of a bill and its fields.
package fendetor.vo.excel.scheme;

import java.util.ArrayList;
import java.util.List;

public class Record implements Cloneable {

  private String name;

  private String meteDataID;

  private String displayName;

  private String areaname;

  private List<Field> fields = new ArrayList<>();

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getMeteDataID() {
    return this.meteDataID;
  }

  public void setMeteDataID(String meteDataID) {
    this.meteDataID = meteDataID;
  }

  public String getDisplayName() {
    return this.displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String getAreaname() {
    return this.areaname;
  }

  public void setAreaname(String areaname) {
    this.areaname = areaname;
  }

  public List<Field> getFields() {
    return this.fields;
  }

  public void setFields(List<Field> fields) {
    this.fields = fields;
  }

  /** A copy whose fields are copies that belong to it. */
  @Override
  public Record clone() {
    try {
      Record copy = (Record) super.clone();
      copy.fields = new ArrayList<>();
      for (Field field : this.fields) {
        Field fieldCopy = field.clone();
        fieldCopy.setRecord(copy);
        copy.fields.add(fieldCopy);
      }
      return copy;
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
