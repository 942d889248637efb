// Stand-in for the ERP's cached base-data query: the VOs of the ids, read from the stand-in database.
package nc.vo.bd.pub;

import java.util.Collections;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;

public class BDCacheQueryUtil {

  /** The VOs whose id field holds one of the ids, in the ids' table; the fields to read are all. */
  public static Object[] queryVOsByIDs(Class<? extends SuperVO> clazz, String idField, String[] ids, String[] fields)
      throws BusinessException {
    return new BaseDAO().retrieveByClause(clazz, idField + " in (" + String.join(",", Collections.nCopies(ids.length, "?"))
        + ")", (Object[]) ids);
  }
}
