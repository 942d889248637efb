// Stand-in for FIP's transfer-template service: attribute paths and cell formulas as display names, from the metadata of the stand-in database.
package fendetor.pubitf.fip.transtemplate;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nc.bs.bd.md.MetadataQuery;
import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.md.MDClassVO;
import nc.vo.bd.md.MDPropertyVO;
import nc.vo.pub.BusinessException;

public class TransTemplateServiceStub implements ITransTemplateService {

  /** An attribute path in a formula: $customer.name@. */
  private static final Pattern FIELD = Pattern.compile("\\$([\\w.]+)@");

  /** Each attribute path of the bill type's entity to its display names; unknown paths are left out. */
  @Override
  public Map<String, String> convertBillItemData(Set<String> attrs, String pk_group, String billtype)
      throws BusinessException {
    Map<String, String> names = new HashMap<>();
    for (String attr : attrs) {
      String display = MetadataQuery.displayPath(billtype, attr);
      if (display != null) {
        names.put(attr, display);
      }
    }
    return names;
  }

  /**
   * The formula with each $path@ of the bill type's entity as [display names]; a formula that is
   * a bare path becomes its display names, "" when it is no attribute.
   */
  @Override
  public String convertCellFormula(String formula, String pk_group, String pk_org, String billtype, String desBilltype,
      Object context) throws BusinessException {
    Matcher fields = FIELD.matcher(formula);
    if (!fields.find()) {
      String display = MetadataQuery.displayPath(billtype, formula);
      return display == null ? "" : display;
    }
    StringBuilder text = new StringBuilder();
    do {
      String display = MetadataQuery.displayPath(billtype, fields.group(1));
      fields.appendReplacement(text, Matcher.quoteReplacement(display == null ? fields.group() : "[" + display + "]"));
    }
    while (fields.find());
    return fields.appendTail(text).toString();
  }

  /**
   * The first tab (named as its entity) whose entity is the field's entity or its owner and has
   * the attribute; null when none has.
   */
  @Override
  public String locateFirstTabName(String[] tabNames, String des_billtype, String entityID, String ownerEntityID,
      String attrName) throws BusinessException {
    for (String tabName : tabNames) {
      for (MDClassVO entity : new BaseDAO().retrieveByClause(MDClassVO.class, "name = ?", tabName)) {
        if (entity.getId().equals(entityID) || entity.getId().equals(ownerEntityID)) {
          for (MDPropertyVO property : MetadataQuery.properties(entity.getId())) {
            if (property.getName().equals(attrName)) {
              return tabName;
            }
          }
        }
      }
    }
    return null;
  }
}
