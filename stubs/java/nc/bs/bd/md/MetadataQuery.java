// Stand-in for the ERP's metadata service: the entities and attributes of the stand-in database.
package nc.bs.bd.md;

import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.md.MDClassVO;
import nc.vo.bd.md.MDPropertyVO;
import nc.vo.pub.BusinessException;

public class MetadataQuery {

  /** The entity of the bill type, null when it has none. */
  public static MDClassVO entityOf(String billtype) throws BusinessException {
    MDClassVO[] vos = new BaseDAO().retrieveByClause(MDClassVO.class, "pk_billtype = ?", billtype);
    return vos.length == 0 ? null : vos[0];
  }

  /** The attributes of the entity, in their order. */
  public static MDPropertyVO[] properties(String classid) throws BusinessException {
    return new BaseDAO().retrieveByClause(MDPropertyVO.class, "classid = ? order by attrsequence", classid);
  }

  /**
   * The display names along an attribute path of the bill type's entity ("customer.name" to
   * "Customer.Name"), null when a step is not an attribute.
   */
  public static String displayPath(String billtype, String path) throws BusinessException {
    MDClassVO entity = entityOf(billtype);
    String classid = entity == null ? null : entity.getId();
    StringBuilder display = new StringBuilder();
    for (String step : path.split("\\.")) {
      MDPropertyVO property = null;
      for (MDPropertyVO candidate : classid == null ? new MDPropertyVO[0] : properties(classid)) {
        if (candidate.getName().equals(step)) {
          property = candidate;
        }
      }
      if (property == null) {
        return null;
      }
      display.append(display.length() == 0 ? "" : ".").append(property.getDisplayname());
      classid = property.getRefclassid();
    }
    return display.toString();
  }
}
