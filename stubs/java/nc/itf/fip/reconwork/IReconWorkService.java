// Stand-in for FIP's reconciliation-work service.
package nc.itf.fip.reconwork;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.ui.querytemplate.querytree.FromWhereSQL;
import nc.vo.fip.reconwork.ReconworkResultVO;
import nc.vo.pub.BusinessException;

import fendetor.dto.baseapp.querytree.dataformat.Condition;

public interface IReconWorkService {

  ReconworkResultVO[] findReconWorkList(List<Condition> conditions, FromWhereSQL sql) throws BusinessException;

  HashMap<String, Object> getPeriodbybook(Map<String, Object> param) throws BusinessException;

  String downLoad(String[] pks) throws BusinessException;
}
