// Stand-in for FIP's link from destination bills to their source bills, over the relation rows of the stand-in database.
package nc.itf.fip.opreatinglog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import nc.itf.fip.relation.IFipRelation;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.pub.SqlTools;
import nc.vo.fip.relation.FipRelationVO;
import nc.vo.fip.service.FipBasicRelationVO;
import nc.vo.fip.service.FipRelationInfoVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.service.ServiceLocator;
import fendetor.putitf.riart.billtype.IBillRelatedAppService;

public class LinkSrcByDesServiceStub implements ILinkSrcByDesService {

  /**
   * "grid": the sources of the destination bill, as logs; "mutitype": whether they are of several
   * bill types; "toPage": "card" for one source, else "list".
   */
  @Override
  public Map<String, Object> linkSrcByDes(FipRelationInfoVO des) throws BusinessException {
    FipRelationVO[] relations = ServiceLocator.find(IFipRelation.class).queryByWhere(SqlTools.getInStr("des_relationid",
        new String[] {des.getRelationid()}, false));
    Map<String, Object> link = new HashMap<>();
    link.put("grid", Arrays.stream(relations).map(relation -> FipBasicRelationVO.convertFromRelationVO(relation)
        .convertToOperatingLogVO()).toArray(OperatingLogVO[]::new));
    link.put("mutitype", Arrays.stream(relations).map(FipRelationVO::getSrc_billtype).distinct().count() > 1);
    link.put("toPage", relations.length == 1 ? "card" : "list");
    return link;
  }

  /** The linked app (kind 4) of the sources' bill type, its card for one source, and the sources' ids. */
  @Override
  public Map<String, Object> linkSrcApp(OperatingLogVO[] vos) throws BusinessException {
    Map<String, Object> app = new HashMap<>(ServiceLocator.find(IBillRelatedAppService.class).queryRelatedAppInfo(
        vos[0].getSrc_billtype(), 4, vos.length > 1));
    app.put("billtype", vos[0].getSrc_billtype());
    app.put("src_relationids", Arrays.stream(vos).map(OperatingLogVO::getSrc_relationid).toArray(String[]::new));
    return app;
  }
}
