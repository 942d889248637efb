// Stand-in for FIP's query of the relations of bills.
package nc.pubitf.fip.service;

import nc.vo.fip.service.FipBasicRelationVO;
import nc.vo.fip.service.FipRelationInfoVO;
import nc.vo.pub.BusinessException;

public interface IFipRelationQueryService {

  FipBasicRelationVO[] queryRelationsBySrc(FipRelationInfoVO[] srcs) throws BusinessException;
}
