// Stand-in for FIP's copying of setting rows between groups and from one setting into another, shared by the mapping and voucher-attribute services.
package nc.bs.fip.pub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;

import fendetor.framework.web.container.SessionContext;

public class FipRowCopy {

  /**
   * The rows of the pks, as new rows of each group; a group's row of the same bill type and
   * attribute code is replaced.
   */
  public static void copyToGroup(Class<? extends SuperVO> clazz, List<String> pks, List<String> groups)
      throws BusinessException {
    BaseDAO dao = new BaseDAO();
    SuperVO[] vos = dao.retrieveByPKs(clazz, pks.toArray(new String[0]));
    for (String group : groups) {
      for (SuperVO vo : vos) {
        dao.deleteByClause(clazz, "pk_group = ? and pk_billtype = ? and attrcode = ?", group,
            vo.getAttributeValue("pk_billtype"), vo.getAttributeValue("attrcode"));
        vo.setPrimaryKey(null);
        vo.setAttributeValue("pk_group", group);
      }
      dao.insertVOs(vos);
    }
  }

  /**
   * A new row of the class, in the signed-in group, for each source row whose attribute code no
   * existing row has; the attributes of the same name are copied.
   */
  public static void importNew(Class<? extends SuperVO> clazz, SuperVO[] sources, SuperVO[] existing)
      throws BusinessException {
    List<Object> codes = new ArrayList<>();
    for (SuperVO vo : existing == null ? new SuperVO[0] : existing) {
      codes.add(vo.getAttributeValue("attrcode"));
    }
    List<SuperVO> rows = new ArrayList<>();
    for (SuperVO source : sources == null ? new SuperVO[0] : sources) {
      if (!codes.contains(source.getAttributeValue("attrcode"))) {
        SuperVO row = newVO(clazz);
        List<String> names = Arrays.asList(source.getAttributeNames());
        for (String name : row.getAttributeNames()) {
          if (names.contains(name) && !name.equals(row.getPKFieldName())) {
            row.setAttributeValue(name, source.getAttributeValue(name));
          }
        }
        row.setAttributeValue("pk_group", SessionContext.getInstance().getClientInfo().getPk_group());
        rows.add(row);
      }
    }
    new BaseDAO().insertVOs(rows.toArray(new SuperVO[0]));
  }

  private static SuperVO newVO(Class<? extends SuperVO> clazz) {
    try {
      return clazz.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
