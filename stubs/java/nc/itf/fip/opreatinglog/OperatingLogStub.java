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
import nc.vo.pub.BusinessException;

import fendetor.dto.baseapp.querytree.dataformat.PageInfo;

public class OperatingLogStub implements IOperatingLog {

  /** The state of a log that the unmerged delete leaves, which the log lists leave out. */
  private static final int FLAG_DELETED = 4;

  @Override
  public OperatingLogVO[] queryByPKs(String[] pks) throws BusinessException {
    return new BaseDAO().retrieveByPKs(OperatingLogVO.class, pks);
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
    OperatingLogVO[] all = queryByWhere(whereSql);
    int size = page.getPageSize() == null || Integer.parseInt(page.getPageSize()) <= 0 ? Math.max(all.length, 1)
        : Integer.parseInt(page.getPageSize());
    int index = page.getPageIndex() == null ? 0 : Integer.parseInt(page.getPageIndex());
    int from = Math.min(index * size, all.length);
    page.setPageSize(String.valueOf(size));
    page.setPageIndex(String.valueOf(index));
    page.setTotal(all.length);
    page.setTotalPage((all.length + size - 1) / size);
    Map<String, Object> result = new HashMap<>();
    result.put("allPks", Arrays.stream(all).map(OperatingLogVO::getPk_operatinglog).toArray(String[]::new));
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
