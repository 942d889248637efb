// Stand-in for FIP's query of the relations of bills, over the relation rows of the stand-in database.
package nc.pubitf.fip.service;

import java.util.Arrays;

import nc.itf.fip.relation.IFipRelation;
import nc.vo.fip.pub.SqlTools;
import nc.vo.fip.service.FipBasicRelationVO;
import nc.vo.fip.service.FipRelationInfoVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.service.ServiceLocator;

public class FipRelationQueryServiceStub implements IFipRelationQueryService {

  /** The relations of the source bills. */
  @Override
  public FipBasicRelationVO[] queryRelationsBySrc(FipRelationInfoVO[] srcs) throws BusinessException {
    return Arrays.stream(ServiceLocator.find(IFipRelation.class).queryByWhere(SqlTools.getInStr("src_relationid",
        Arrays.stream(srcs).map(FipRelationInfoVO::getRelationid).toArray(String[]::new), false)))
        .map(FipBasicRelationVO::convertFromRelationVO).toArray(FipBasicRelationVO[]::new);
  }
}
