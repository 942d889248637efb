// Stand-in for the ERP's Excel field tree: a record's group field with its fields under it.
package fendetor.web.trade.excel.action;

import fendetor.vo.excel.scheme.Field;
import fendetor.web.uapbd.commons.tree.TreeWapper;

public class FieldTreeWapper extends TreeWapper<Field> {

  /**
   * @param required whether the tree is of the required fields; both trees take the same shape
   */
  public FieldTreeWapper(Field[] fields, boolean required) {
    super(fields);
  }

  /** A group field is its record's id; a field is its area and tag, as the export names it. */
  @Override
  protected String getId(Field t) {
    return isGroup(t) ? t.getRefItem() : t.getRecord().getAreaname() + t.getMatchTag();
  }

  @Override
  protected String getName(Field t) {
    return t.getDesc();
  }

  @Override
  protected String getPid(Field t) {
    return isGroup(t) ? null : recordId(t);
  }

  @Override
  public String getCode(Field t) {
    return isGroup(t) ? t.getRefItem() : t.getMatchTag();
  }

  @Override
  protected String getInnercode(Field t) {
    return null;
  }

  private static boolean isGroup(Field t) {
    return t.getRecord() == null || t.getRecord().getName() == null || t.getRecord().getName().isEmpty();
  }

  private static String recordId(Field t) {
    return t.getRecord().getMeteDataID() != null ? t.getRecord().getMeteDataID() : t.getRecord().getName();
  }
}
