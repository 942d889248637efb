// Stand-in for FIP's bill query service.
package nc.pubitf.fip.service;

import java.util.Map;

import nc.vo.fip.external.FipExtendAggVO;
import nc.vo.fip.service.FipRelationInfoVO;
import nc.vo.pub.BusinessException;

public interface IFipBillQueryService {

  Map<String, Object> queryFipAppInfoBySrc(String srcSysFlag, String tarPageFlag) throws BusinessException;

  FipExtendAggVO[] queryDesBillBySrc(FipRelationInfoVO[] srcs, String des_billtype) throws BusinessException;
}
