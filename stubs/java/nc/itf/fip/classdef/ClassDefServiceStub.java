// Stand-in for FIP's class-definition service, over the stand-in database: a definition is saved and read with its factor row.
package nc.itf.fip.classdef;

import java.util.ArrayList;
import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.fip.classdef.ClassFactorVO;
import nc.vo.pub.BusinessException;

public class ClassDefServiceStub implements IClassDefService {

  /** The definitions with the VO's set fields, each with its factor row; null when there is none. */
  @Override
  public ClassDefineVO[] queryByVO(ClassDefineVO vo) throws BusinessException {
    ClassDefineVO[] vos = new BaseDAO().retrieveByVO(vo);
    for (ClassDefineVO def : vos == null ? new ClassDefineVO[0] : vos) {
      if (def.getPk_classfactor() != null) {
        def.setClassfactor(new ClassFactorVO[] {new BaseDAO().retrieveByPK(ClassFactorVO.class, def.getPk_classfactor())});
      }
    }
    return vos;
  }

  /**
   * Refuses an added or changed definition whose display code another definition of the same
   * group, organisation, system and destination bill type has.
   */
  @Override
  public void checkClassDefDisplaycode(BatchOperateVO batch) throws BusinessException {
    List<String> seen = new ArrayList<>();
    for (ClassDefineVO vo : saved(batch)) {
      if (vo.getDisplaycode() == null) {
        continue;
      }
      String key = vo.getPk_group() + "|" + vo.getPk_org() + "|" + vo.getSrc_system() + "|" + vo.getDes_billtype() + "|"
          + vo.getDisplaycode();
      ClassDefineVO[] others = new BaseDAO().retrieveByClause(ClassDefineVO.class, "pk_group = ? and pk_org = ? and "
          + "src_system = ? and des_billtype = ? and displaycode = ? and pk_classdef <> ?", vo.getPk_group(), vo.getPk_org(),
          vo.getSrc_system(), vo.getDes_billtype(), vo.getDisplaycode(), String.valueOf(vo.getPk_classdef()));
      if (others.length > 0 || seen.contains(key)) {
        throw new BusinessException("display code " + vo.getDisplaycode() + " is used already");
      }
      seen.add(key);
    }
  }

  /** Deletes, updates and adds the definitions; a factor row goes with its definition. */
  @Override
  public BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException {
    BaseDAO dao = new BaseDAO();
    for (Object o : batch.getDelObjs() == null ? new Object[0] : batch.getDelObjs()) {
      ClassDefineVO vo = (ClassDefineVO) o;
      if (vo.getPk_classfactor() != null) {
        dao.deleteByPKs(ClassFactorVO.class, new String[] {vo.getPk_classfactor()});
      }
      dao.deleteByPKs(ClassDefineVO.class, new String[] {vo.getPk_classdef()});
    }
    for (Object o : batch.getUpdObjs() == null ? new Object[0] : batch.getUpdObjs()) {
      saveFactor((ClassDefineVO) o);
      dao.updateVOs(new ClassDefineVO[] {(ClassDefineVO) o});
    }
    for (Object o : batch.getAddObjs() == null ? new Object[0] : batch.getAddObjs()) {
      saveFactor((ClassDefineVO) o);
      dao.insertVOs(new ClassDefineVO[] {(ClassDefineVO) o});
    }
    return batch;
  }

  /** The definitions (empty pks skipped), as new definitions of each organisation. */
  @Override
  public void copyByOrg(String srcorg, String[] desorgs, String[] pk_classdefs) throws BusinessException {
    copy(desorgs, pk_classdefs, null, null);
  }

  /** As copyByOrg, the copies' accounting book (their first destination factor) set to the given one. */
  @Override
  public void copyByOrgAndDesaccbook(String srcorg, String[] desorgs, String[] pk_classdefs, String desaccbook)
      throws BusinessException {
    copy(desorgs, pk_classdefs, desaccbook, null);
  }

  /** The definitions as new definitions of the destination bill type. */
  @Override
  public void copyByBill(String desBilltype, String[] pk_classdefs) throws BusinessException {
    copy(new String[] {null}, pk_classdefs, null, desBilltype);
  }

  private void copy(String[] orgs, String[] pk_classdefs, String desaccbook, String desBilltype) throws BusinessException {
    List<String> pks = new ArrayList<>();
    for (String pk : pk_classdefs) {
      if (pk != null && !pk.isEmpty()) {
        pks.add(pk);
      }
    }
    BaseDAO dao = new BaseDAO();
    for (String org : orgs) {
      for (ClassDefineVO vo : dao.retrieveByPKs(ClassDefineVO.class, pks.toArray(new String[0]))) {
        if (vo.getPk_classfactor() != null) {
          ClassFactorVO factor = dao.retrieveByPK(ClassFactorVO.class, vo.getPk_classfactor());
          factor.setPk_classfactor(null);
          dao.insertVOs(new ClassFactorVO[] {factor});
          vo.setPk_classfactor(factor.getPk_classfactor());
        }
        vo.setPk_classdef(null);
        vo.setPk_org(org == null ? vo.getPk_org() : org);
        vo.setDesfactor1(desaccbook == null ? vo.getDesfactor1() : desaccbook);
        vo.setDes_billtype(desBilltype == null ? vo.getDes_billtype() : desBilltype);
        dao.insertVOs(new ClassDefineVO[] {vo});
      }
    }
  }

  private static void saveFactor(ClassDefineVO vo) throws BusinessException {
    if (vo.getClassfactor() == null || vo.getClassfactor().length == 0) {
      return;
    }
    ClassFactorVO factor = vo.getClassfactor()[0];
    if (factor.getPk_classfactor() == null || factor.getPk_classfactor().isEmpty()) {
      new BaseDAO().insertVOs(new ClassFactorVO[] {factor});
    }
    else {
      new BaseDAO().updateVOs(new ClassFactorVO[] {factor});
    }
    vo.setPk_classfactor(factor.getPk_classfactor());
  }

  private static List<ClassDefineVO> saved(BatchOperateVO batch) {
    List<ClassDefineVO> vos = new ArrayList<>();
    for (Object[] objs : new Object[][] {batch.getAddObjs(), batch.getUpdObjs()}) {
      for (Object vo : objs == null ? new Object[0] : objs) {
        vos.add((ClassDefineVO) vo);
      }
    }
    return vos;
  }
}
