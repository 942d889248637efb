// Stand-in for FIP's document-view service.
package nc.itf.fip.docview;

import java.util.Collection;
import java.util.Map;

import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.docview.DocViewListVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;

public interface IDocViewListService {

  BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException;

  Collection<DocViewListVO> queryByWhere(String whereSql) throws BusinessException;

  DocViewListVO[] queryByPKs(String[] pks) throws BusinessException;

  SuperVO queryByPK(String pk) throws BusinessException;

  void copyDocViews(String pks, String[] orgIDs, String businessDate) throws BusinessException;

  Map<String, Object> getDocViewListRefInfo(Map<String, Object> param) throws BusinessException;
}
