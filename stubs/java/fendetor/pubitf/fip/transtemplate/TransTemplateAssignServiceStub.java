// Stand-in for FIP's template-assignment service, over the stand-in database.
package fendetor.pubitf.fip.transtemplate;

import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.templateassign.TemplateassignVO;
import nc.vo.pub.BusinessException;

public class TransTemplateAssignServiceStub implements ITransTemplateAssignService {

  @Override
  public TemplateassignVO[] queryTemplateAssignList(String whereSql) throws BusinessException {
    return new BaseDAO().retrieveByClause(TemplateassignVO.class, whereSql);
  }

  /** Deletes the assignments of the pks, comma separated. */
  @Override
  public void deleteTemplateAssignByPKs(String pks) throws BusinessException {
    new BaseDAO().deleteByPKs(TemplateassignVO.class, pks.split(","));
  }

  /** The template's assignments of the transaction type become the given ones. */
  @Override
  public List<TemplateassignVO> save(List<TemplateassignVO> vos, String src_pk, String src_billtype, String trantype)
      throws BusinessException {
    new BaseDAO().deleteByClause(TemplateassignVO.class, "pk_transtemplate = ? and trantype = ?", src_pk, trantype);
    for (TemplateassignVO vo : vos) {
      vo.setPk_transtemplate(src_pk);
      vo.setSrc_billtype(src_billtype);
      vo.setTrantype(trantype);
    }
    new BaseDAO().insertVOs(vos.toArray(new TemplateassignVO[0]));
    return vos;
  }
}
