// Stand-in for the ERP's creator of Excel import items: a column for each field of each record that is no link.
package fendetor.ui.trade.excelimport;

import java.util.ArrayList;
import java.util.List;

import fendetor.vo.excel.scheme.BillDefination;
import fendetor.vo.excel.scheme.Field;
import fendetor.vo.excel.scheme.Record;

public class InputItemCreator {

  public static List<InputItem> getInputItems(BillDefination defination) {
    List<InputItem> items = new ArrayList<>();
    for (Record record : defination.getRecords()) {
      for (Field field : record.getFields()) {
        if (field != null && field.getRefItem() == null) {
          items.add(new InputItem(field.getMatchTag(), field.getDesc()));
        }
      }
    }
    return items;
  }
}
