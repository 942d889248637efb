// Stand-in for FIP's link from destination bills to their source bills.
package nc.itf.fip.opreatinglog;

import java.util.Map;

import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.service.FipRelationInfoVO;
import nc.vo.pub.BusinessException;

public interface ILinkSrcByDesService {

  Map<String, Object> linkSrcByDes(FipRelationInfoVO des) throws BusinessException;

  Map<String, Object> linkSrcApp(OperatingLogVO[] vos) throws BusinessException;
}
