// Stand-in for FIP's operating-log service.
package nc.itf.fip.opreatinglog;

import java.util.List;
import java.util.Map;

import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;

import fendetor.dto.baseapp.querytree.dataformat.PageInfo;

public interface IOperatingLog {

  OperatingLogVO[] queryByPKs(String[] pks) throws BusinessException;

  OperatingLogVO[] queryByPKs(String[] fields, String[] pks) throws BusinessException;

  OperatingLogVO[] queryByWhere(String whereSql) throws BusinessException;

  Map<String, Object> queryPaginationDataByWhere(String whereSql, PageInfo page, boolean srcFreedef1ToNumber,
      int databaseType) throws BusinessException;

  void deleteOplogWFW(OperatingLogVO[] vos) throws BusinessException;

  BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException;

  BatchOperateVO batchSaveUnMerged(BatchOperateVO batch) throws BusinessException;

  void recomputeByPKs(Map<String, Object> param) throws BusinessException;

  void checkInProcessingData(String[] pks) throws BusinessException;

  void recomputeByWhere(Map<String, Object> param) throws BusinessException;

  UFBoolean checkDesBillWithOneTemplateByWhere(String whereSql) throws BusinessException;

  UFBoolean checkDesBillWithOneTemplateByPKs(List<String> pks) throws BusinessException;
}
