// Stand-in for the ERP's Excel scheme of a bill: its records.
package fendetor.vo.excel.scheme;

import java.util.ArrayList;
import java.util.List;

import nc.vo.pfxx.pub.SwapException;

public class BillDefination implements Cloneable {

  private List<Record> records = new ArrayList<>();

  public List<Record> getRecords() {
    return this.records;
  }

  public void setRecords(List<Record> records) {
    this.records = records;
  }

  public Record getRecordByMetaDataID(String metaDataID) throws SwapException {
    for (Record record : this.records) {
      if (metaDataID != null && metaDataID.equals(record.getMeteDataID())) {
        return record;
      }
    }
    throw new SwapException("no record " + metaDataID);
  }

  /** A copy of the records and their fields. */
  @Override
  public Object clone() {
    try {
      BillDefination copy = (BillDefination) super.clone();
      copy.records = new ArrayList<>();
      for (Record record : this.records) {
        copy.records.add(record.clone());
      }
      return copy;
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
