// Stand-in for FIP's service of the relations of generated bills.
package nc.itf.fip.relation;

import java.util.Map;

import nc.vo.fip.relation.FipRelationVO;
import nc.vo.pub.BusinessException;

import fendetor.dto.baseapp.querytree.dataformat.PageInfo;

public interface IFipRelation {

  FipRelationVO[] queryByPKs(String[] pks) throws BusinessException;

  FipRelationVO[] queryByWhere(String whereSql) throws BusinessException;

  Map<String, Object> queryPaginationDataByWhere(String whereSql, PageInfo page, boolean srcFreedef1ToNumber,
      int databaseType) throws BusinessException;

  void delete(FipRelationVO[] vos, Boolean deleteDesBill) throws BusinessException;

  void deleteUnMerged(FipRelationVO[] vos, Boolean deleteDesBill) throws BusinessException;
}
