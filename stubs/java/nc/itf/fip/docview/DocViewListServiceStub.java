// Stand-in for FIP's document-view service, over the stand-in database: a view is saved and read with its rows and source-document groups.
package nc.itf.fip.docview;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.billregister.BillRegisterVO;
import nc.vo.fip.docview.DocViewListVO;
import nc.vo.fip.docview.DocViewVO;
import nc.vo.fip.docview.SrcDocGroupVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;

import fendetor.framework.service.ServiceLocator;
import fendetor.pubitf.fip.classdef.IWebModuleClassdefService;

public class DocViewListServiceStub implements IDocViewListService {

  /**
   * Deletes the deleted views with their children; writes the changed and added views, their
   * children replaced by the ones that they carry.
   */
  @Override
  public BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException {
    BaseDAO dao = new BaseDAO();
    for (Object vo : batch.getDelObjs() == null ? new Object[0] : batch.getDelObjs()) {
      deleteChildren(((DocViewListVO) vo).getPk_classview());
      dao.deleteByPKs(DocViewListVO.class, new String[] {((DocViewListVO) vo).getPk_classview()});
    }
    for (Object vo : batch.getUpdObjs() == null ? new Object[0] : batch.getUpdObjs()) {
      dao.updateVOs(new DocViewListVO[] {(DocViewListVO) vo});
      deleteChildren(((DocViewListVO) vo).getPk_classview());
      insertChildren((DocViewListVO) vo);
    }
    for (Object vo : batch.getAddObjs() == null ? new Object[0] : batch.getAddObjs()) {
      dao.insertVOs(new DocViewListVO[] {(DocViewListVO) vo});
      insertChildren((DocViewListVO) vo);
    }
    return batch;
  }

  @Override
  public Collection<DocViewListVO> queryByWhere(String whereSql) throws BusinessException {
    return withChildren(new BaseDAO().retrieveByClause(DocViewListVO.class, whereSql + " order by pk_classview"));
  }

  @Override
  public DocViewListVO[] queryByPKs(String[] pks) throws BusinessException {
    return withChildren(new BaseDAO().retrieveByPKs(DocViewListVO.class, pks)).toArray(new DocViewListVO[0]);
  }

  @Override
  public SuperVO queryByPK(String pk) throws BusinessException {
    return new BaseDAO().retrieveByPK(DocViewListVO.class, pk);
  }

  /** Each view of the pks (comma separated), with its children, as a new view of each organisation. */
  @Override
  public void copyDocViews(String pks, String[] orgIDs, String businessDate) throws BusinessException {
    for (String org : orgIDs) {
      for (DocViewListVO vo : queryByPKs(pks.split(","))) {
        vo.setPk_classview(null);
        vo.setPk_org(org);
        new BaseDAO().insertVOs(new DocViewListVO[] {vo});
        insertChildren(vo);
      }
    }
  }

  private static List<DocViewListVO> withChildren(DocViewListVO[] vos) throws BusinessException {
    BaseDAO dao = new BaseDAO();
    for (DocViewListVO vo : vos) {
      vo.setClassviews(dao.retrieveByClause(DocViewVO.class, "pk_classview = ? order by pk_docview", vo.getPk_classview()));
      vo.setSrcdocgroup(dao.retrieveByClause(SrcDocGroupVO.class, "pk_classview = ? order by docindex", vo.getPk_classview()));
    }
    return Arrays.asList(vos);
  }

  private static void insertChildren(DocViewListVO vo) throws BusinessException {
    BaseDAO dao = new BaseDAO();
    for (DocViewVO row : vo.getClassviews() == null ? new DocViewVO[0] : vo.getClassviews()) {
      row.setPk_docview(null);
      row.setPk_classview(vo.getPk_classview());
      row.setPk_org(vo.getPk_org());
    }
    SrcDocGroupVO[] groups = vo.getSrcdocgroup() == null ? new SrcDocGroupVO[0] : vo.getSrcdocgroup();
    for (int i = 0; i < groups.length; i++) {
      groups[i].setPk_srcdocgroup(null);
      groups[i].setPk_classview(vo.getPk_classview());
      groups[i].setDocindex(i + 1);
    }
    if (vo.getClassviews() != null) {
      dao.insertVOs(vo.getClassviews());
    }
    dao.insertVOs(groups);
  }

  private static void deleteChildren(String pk_classview) throws BusinessException {
    new BaseDAO().deleteByClause(DocViewVO.class, "pk_classview = ?", pk_classview);
    new BaseDAO().deleteByClause(SrcDocGroupVO.class, "pk_classview = ?", pk_classview);
  }

  /**
   * For the document-view ref: "orgEntityId", the organisation entity that the group's registration
   * of the destination bill type ("desBilltype") names, and the book ("pk_setorg1") as asked.
   */
  @Override
  public Map<String, Object> getDocViewListRefInfo(Map<String, Object> param) throws BusinessException {
    BillRegisterVO register = ServiceLocator.find(IWebModuleClassdefService.class)
        .getBillRegisterInfoWeb((String) param.get("pkgroup"), (String) param.get("desBilltype"));
    Map<String, Object> info = new HashMap<>();
    info.put("orgEntityId", register == null ? null : register.getOrg_entity_id());
    info.put("pk_setorg1", param.get("pk_setorg1"));
    return info;
  }
}
