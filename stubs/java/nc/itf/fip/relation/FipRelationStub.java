// Stand-in for FIP's service of the relations of generated bills, over the stand-in database.
package nc.itf.fip.relation;

import java.util.Map;

import nc.itf.fip.opreatinglog.OperatingLogStub;
import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.relation.FipRelationVO;
import nc.vo.pub.BusinessException;

import fendetor.dto.baseapp.querytree.dataformat.PageInfo;

public class FipRelationStub implements IFipRelation {

  @Override
  public FipRelationVO[] queryByPKs(String[] pks) throws BusinessException {
    return new BaseDAO().retrieveByPKs(FipRelationVO.class, pks);
  }

  @Override
  public FipRelationVO[] queryByWhere(String whereSql) throws BusinessException {
    return new BaseDAO().retrieveByClause(FipRelationVO.class, whereSql + " order by pk_relation");
  }

  @Override
  public Map<String, Object> queryPaginationDataByWhere(String whereSql, PageInfo page, boolean srcFreedef1ToNumber,
      int databaseType) throws BusinessException {
    return OperatingLogStub.paginate(queryByWhere(whereSql), page);
  }

  /** The relations are removed; the destination bills stay, as the page asks (deleteDesBill false). */
  @Override
  public void delete(FipRelationVO[] vos, Boolean deleteDesBill) throws BusinessException {
    String[] pks = new String[vos.length];
    for (int i = 0; i < vos.length; i++) {
      pks[i] = vos[i].getPk_relation();
    }
    new BaseDAO().deleteByPKs(FipRelationVO.class, pks);
  }

  /** The unmerged delete does the same work. */
  @Override
  public void deleteUnMerged(FipRelationVO[] vos, Boolean deleteDesBill) throws BusinessException {
    delete(vos, deleteDesBill);
  }
}
