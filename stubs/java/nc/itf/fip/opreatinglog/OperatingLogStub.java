// Stand-in for FIP's operating-log service, over the stand-in database.
package nc.itf.fip.opreatinglog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.operatinglogs.OperatingFlagEmu;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.pub.SqlTools;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;

import fendetor.dto.baseapp.querytree.dataformat.PageInfo;

public class OperatingLogStub implements IOperatingLog {

  /** The state of a log that the unmerged delete leaves, which the log lists leave out. */
  private static final int FLAG_DELETED = 4;

  @Override
  public OperatingLogVO[] queryByPKs(String[] pks) throws BusinessException {
    return new BaseDAO().retrieveByPKs(OperatingLogVO.class, pks);
  }

  /** The logs with only the fields asked for. */
  @Override
  public OperatingLogVO[] queryByPKs(String[] fields, String[] pks) throws BusinessException {
    return new BaseDAO().executeQuery(OperatingLogVO.class, "select " + String.join(", ", fields) + " from fip_operatinglog where "
        + SqlTools.getInStr("pk_operatinglog", pks, false));
  }

  @Override
  public OperatingLogVO[] queryByWhere(String whereSql) throws BusinessException {
    return new BaseDAO().retrieveByClause(OperatingLogVO.class, whereSql + " order by pk_operatinglog");
  }

  /**
   * "allPks", the pks of all logs of the where SQL, and "pageVos", those of the page; a page
   * without a size is all of them. The page is filled in with its size, index and counts.
   */
  @Override
  public Map<String, Object> queryPaginationDataByWhere(String whereSql, PageInfo page, boolean srcFreedef1ToNumber,
      int databaseType) throws BusinessException {
    return paginate(queryByWhere(whereSql), page);
  }

  /** "allPks", the pks of all the rows, and "pageVos", the rows of the page, which is filled in. */
  public static Map<String, Object> paginate(SuperVO[] all, PageInfo page) {
    int size = page.getPageSize() == null || Integer.parseInt(page.getPageSize()) <= 0 ? Math.max(all.length, 1)
        : Integer.parseInt(page.getPageSize());
    int index = page.getPageIndex() == null ? 0 : Integer.parseInt(page.getPageIndex());
    int from = Math.min(index * size, all.length);
    page.setPageSize(String.valueOf(size));
    page.setPageIndex(String.valueOf(index));
    page.setTotal(all.length);
    page.setTotalPage((all.length + size - 1) / size);
    Map<String, Object> result = new HashMap<>();
    result.put("allPks", Arrays.stream(all).map(SuperVO::getPrimaryKey).toArray(String[]::new));
    result.put("pageVos", Arrays.copyOfRange(all, from, Math.min(from + size, all.length)));
    return result;
  }

  /** The unmerged delete: the logs stay, marked deleted. */
  @Override
  public void deleteOplogWFW(OperatingLogVO[] vos) throws BusinessException {
    for (OperatingLogVO vo : vos) {
      vo.setOperateflag(FLAG_DELETED);
    }
    new BaseDAO().updateVOs(vos);
  }

  /** The merged delete: the batch's logs are removed. */
  @Override
  public BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException {
    return new BaseDAO().batchSave(batch);
  }

  /** The merged and the unmerged delete of the generation page alike: the batch's logs are removed. */
  @Override
  public BatchOperateVO batchSaveUnMerged(BatchOperateVO batch) throws BusinessException {
    return batchSave(batch);
  }

  /** The logs of the where SQL ("queryWhere") are recomputed as those of {@link #recomputeByPKs}. */
  @Override
  public void recomputeByWhere(Map<String, Object> param) throws BusinessException {
    Map<String, Object> byPks = new HashMap<>(param);
    byPks.put("pklist", Arrays.stream(queryByWhere((String) param.get("queryWhere"))).map(OperatingLogVO::getPk_operatinglog)
        .toList());
    recomputeByPKs(byPks);
  }

  /** Whether the logs of the where SQL all go through one transfer template: one pair of source and destination types. */
  @Override
  public UFBoolean checkDesBillWithOneTemplateByWhere(String whereSql) throws BusinessException {
    return UFBoolean.valueOf(Arrays.stream(queryByWhere(whereSql)).map(log -> log.getSrc_billtype() + ">" + log.getDes_billtype())
        .distinct().count() == 1);
  }

  @Override
  public UFBoolean checkDesBillWithOneTemplateByPKs(List<String> pks) throws BusinessException {
    return checkDesBillWithOneTemplateByWhere(SqlTools.getInStr("pk_operatinglog", pks, false));
  }

  /** Refuses logs that are gone (made into vouchers already) or that the back end is working on. */
  @Override
  public void checkInProcessingData(String[] pks) throws BusinessException {
    OperatingLogVO[] vos = queryByPKs(pks);
    if (vos.length < pks.length || Arrays.stream(vos).anyMatch(vo -> OperatingFlagEmu.FLAG_INIT_RUNNING.equals(vo.getOperateflag())
        || OperatingFlagEmu.FLAG_DELETE_RUNNING.equals(vo.getOperateflag()))) {
      throw new BusinessException("the logs are being processed or were made into vouchers already");
    }
  }

  /**
   * The logs of "pklist" wait to be generated again, in the batch "sagas_batchno" when given; the
   * generation itself belongs to FIP's back end, which is not here.
   */
  @Override
  public void recomputeByPKs(Map<String, Object> param) throws BusinessException {
    OperatingLogVO[] vos = queryByPKs(((List<?>) param.get("pklist")).toArray(new String[0]));
    for (OperatingLogVO vo : vos) {
      vo.setOperateflag(OperatingFlagEmu.FLAG_INIT);
      if (param.get("sagas_batchno") != null) {
        vo.setBatchno((String) param.get("sagas_batchno"));
      }
    }
    new BaseDAO().updateVOs(vos);
  }
}
