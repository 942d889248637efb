// Stand-in for FIP's generation-control service, over the stand-in database.
package fendetor.pubitf.fip.generate;

import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.ctrl.ControlSchemeVO;
import nc.vo.pub.BusinessException;

public class GenerateCtrlServiceStub implements IGenerateCtrlService {

  /** The texts of the node's generation rules (table fip_generaterule), in the order of their scheme ids. */
  @Override
  public String[] getGenerateRule(String oid) throws BusinessException {
    return new BaseDAO().queryRows("select name from fip_generaterule where oid = ? order by schemeid", oid).stream()
        .map(row -> (String) row.get(0)).toArray(String[]::new);
  }

  /** The scheme id chosen for the source type, destination type and organisation; null when none is. */
  @Override
  public String getCheckedData(ControlSchemeVO vo) throws BusinessException {
    ControlSchemeVO[] vos = new BaseDAO().retrieveByClause(ControlSchemeVO.class, "src_billtype = ? and des_billtype = ? "
        + "and pk_org = ?", vo.getSrc_billtype(), vo.getDes_billtype(), vo.getPk_org());
    return vos.length == 0 ? null : vos[0].getSchemeid();
  }

  /** Each scheme replaces the one of its source type, destination type and organisation. */
  @Override
  public void batchSaveSchemaid(List<ControlSchemeVO> vos) throws BusinessException {
    for (ControlSchemeVO vo : vos) {
      new BaseDAO().deleteByClause(ControlSchemeVO.class, "src_billtype = ? and des_billtype = ? and pk_org = ?",
          vo.getSrc_billtype(), vo.getDes_billtype(), vo.getPk_org());
    }
    new BaseDAO().insertVOs(vos.toArray(new ControlSchemeVO[0]));
  }
}
