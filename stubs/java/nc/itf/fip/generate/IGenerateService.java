// Stand-in for FIP's generation service.
package nc.itf.fip.generate;

import java.util.List;

import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.service.FipBasicRelationVO;
import nc.vo.pub.BusinessException;

public interface IGenerateService {

  List<List<Object>> getSelfDefQueryResult(String sql) throws BusinessException;

  void generate(OperatingLogVO[] logs, String pk_sumrule) throws BusinessException;

  Integer[] drawSrcBill(FipBasicRelationVO relation, String queryCondition) throws BusinessException;
}
