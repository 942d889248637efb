// Stand-in for FIP's relation of a source bill and its destination bill.
package nc.vo.fip.service;

import nc.vo.fip.operatinglogs.OperatingLogVO;

public class FipBasicRelationVO {

  private FipRelationInfoVO srcRelation;

  /** The relation of an operating log: its source bill. */
  public static FipBasicRelationVO convertFromOperatingVO(OperatingLogVO log) {
    FipRelationInfoVO src = new FipRelationInfoVO();
    src.setPk_group(log.getPk_group());
    src.setPk_org(log.getSrc_org());
    src.setPk_billtype(log.getSrc_billtype());
    src.setRelationid(log.getSrc_relationid());
    src.setBillno(log.getSrc_billno());
    FipBasicRelationVO relation = new FipBasicRelationVO();
    relation.srcRelation = src;
    return relation;
  }

  public FipRelationInfoVO getSrcRelation() {
    return this.srcRelation;
  }
}
