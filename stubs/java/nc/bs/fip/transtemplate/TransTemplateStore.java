// Stand-in for FIP's persistence of transfer templates, shared by the template services: a template is read and written with its field rules.
package nc.bs.fip.transtemplate;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.transtemplate.TransTemplateItemVO;
import nc.vo.fip.transtemplate.TransTemplateVO;
import nc.vo.pub.BusinessException;

public class TransTemplateStore {

  /** The templates of the where SQL, each with its rules, in code order. */
  public static TransTemplateVO[] query(String where, Object... params) throws BusinessException {
    BaseDAO dao = new BaseDAO();
    TransTemplateVO[] vos = dao.retrieveByClause(TransTemplateVO.class, where + " order by code, pk_transtemplate", params);
    for (TransTemplateVO vo : vos) {
      vo.setItems(dao.retrieveByClause(TransTemplateItemVO.class, "pk_transtemplate = ? order by pk_transtemplate_b",
          vo.getPk_transtemplate()));
    }
    return vos;
  }

  /** Inserts the template and its rules as new rows. */
  public static void insert(TransTemplateVO vo) throws BusinessException {
    vo.setPk_transtemplate(null);
    new BaseDAO().insertVOs(new TransTemplateVO[] {vo});
    for (TransTemplateItemVO item : vo.getItems() == null ? new TransTemplateItemVO[0] : vo.getItems()) {
      item.setPk_transtemplate_b(null);
      item.setPk_transtemplate(vo.getPk_transtemplate());
    }
    if (vo.getItems() != null) {
      new BaseDAO().insertVOs(vo.getItems());
    }
  }

  /** Deletes the template with its rules. */
  public static void delete(String pk_transtemplate) throws BusinessException {
    new BaseDAO().deleteByClause(TransTemplateItemVO.class, "pk_transtemplate = ?", pk_transtemplate);
    new BaseDAO().deleteByPKs(TransTemplateVO.class, new String[] {pk_transtemplate});
  }
}
