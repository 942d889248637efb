// Stand-in for FIP's relation of a source bill and its destination bill.
package nc.vo.fip.service;

import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.relation.FipRelationVO;

public class FipBasicRelationVO {

  /** The pk of the log or relation row that the relation was read from. */
  private String pk;

  private FipRelationInfoVO srcRelation;

  private FipRelationInfoVO desRelation;

  /** The relation of an operating log: its source bill and the destination it is meant for. */
  public static FipBasicRelationVO convertFromOperatingVO(OperatingLogVO log) {
    FipBasicRelationVO relation = new FipBasicRelationVO();
    relation.pk = log.getPk_operatinglog();
    relation.srcRelation = info(log.getPk_group(), log.getSrc_org(), log.getSrc_billtype(), log.getSrc_relationid(),
        log.getSrc_billno());
    relation.desRelation = info(log.getDes_group(), log.getDes_org(), log.getDes_billtype(), log.getDes_relationid(), null);
    relation.desRelation.setFactor1(log.getDes_factor1());
    return relation;
  }

  /** The relation of a relation row. */
  public static FipBasicRelationVO convertFromRelationVO(FipRelationVO vo) {
    FipBasicRelationVO relation = new FipBasicRelationVO();
    relation.pk = vo.getPk_relation();
    relation.srcRelation = info(vo.getPk_group(), vo.getSrc_org(), vo.getSrc_billtype(), vo.getSrc_relationid(),
        vo.getSrc_billno());
    relation.desRelation = info(vo.getPk_group(), vo.getDes_org(), vo.getDes_billtype(), vo.getDes_relationid(),
        vo.getDes_billno());
    relation.desRelation.setFactor1(vo.getDes_factor1());
    return relation;
  }

  private static FipRelationInfoVO info(String pk_group, String pk_org, String pk_billtype, String relationid, String billno) {
    FipRelationInfoVO info = new FipRelationInfoVO();
    info.setPk_group(pk_group);
    info.setPk_org(pk_org);
    info.setPk_billtype(pk_billtype);
    info.setRelationid(relationid);
    info.setBillno(billno);
    return info;
  }

  /** The relation as a log row of the page, under the pk it was read from. */
  public OperatingLogVO convertToOperatingLogVO() {
    OperatingLogVO log = new OperatingLogVO();
    log.setPk_operatinglog(this.pk);
    log.setPk_group(this.srcRelation.getPk_group());
    log.setSrc_org(this.srcRelation.getPk_org());
    log.setSrc_billtype(this.srcRelation.getPk_billtype());
    log.setSrc_relationid(this.srcRelation.getRelationid());
    log.setSrc_billno(this.srcRelation.getBillno());
    log.setDes_group(this.desRelation.getPk_group());
    log.setDes_org(this.desRelation.getPk_org());
    log.setDes_billtype(this.desRelation.getPk_billtype());
    log.setDes_relationid(this.desRelation.getRelationid());
    log.setDes_factor1(this.desRelation.getFactor1());
    return log;
  }

  public FipRelationInfoVO getSrcRelation() {
    return this.srcRelation;
  }

  public FipRelationInfoVO getDesRelation() {
    return this.desRelation;
  }
}
