// Stand-in for FIP's generation service, over the stand-in database; the source modules' bills are the rows of fip_srcbill.
package nc.itf.fip.generate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import nc.itf.fip.opreatinglog.GenerateVouchersService;
import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.relation.FipRelationVO;
import nc.vo.fip.service.FipBasicRelationVO;
import nc.vo.fip.service.FipRelationInfoVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDate;

import com.alibaba.fastjson.JSON;

import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;
import fendetor.framework.service.ServiceLocator;
import fendetor.pubitf.platform.query.INCCloudQueryService;

public class GenerateServiceStub implements IGenerateService {

  /** The rows of the page's own query, each as its column values. */
  @Override
  public List<List<Object>> getSelfDefQueryResult(String sql) throws BusinessException {
    return new BaseDAO().queryRows(sql);
  }

  /** The vouchers of the logs, made and written by the ledger. */
  @Override
  public void generate(OperatingLogVO[] logs, String pk_sumrule) throws BusinessException {
    ServiceLocator.find(GenerateVouchersService.class).generateVouchers(Arrays.asList(logs), pk_sumrule);
  }

  /**
   * Pulls the source bills of the relation's source type and destination group (table fip_srcbill)
   * that meet the query panel's conditions into new logs of the relation's destination, generated
   * into temporary vouchers (flag 4, voucher id "TV" and the bill's id) with the bill's amount; a
   * bill that a log or relation already holds is skipped. The answer is the number pulled and the
   * number skipped.
   */
  @Override
  public Integer[] drawSrcBill(FipBasicRelationVO relation, String queryCondition) throws BusinessException {
    String where = ServiceLocator.find(INCCloudQueryService.class).convertCondition(JSON.parseObject(queryCondition,
        QueryTreeFormatVO.class)).getWhereSQLOnly();
    FipRelationInfoVO des = relation.getDesRelation();
    List<List<Object>> bills = new BaseDAO().queryRows("select pk_srcbill, billno, pk_org, operator, busidate, amount from "
        + "fip_srcbill where pk_billtype = ? and pk_group = ? and (" + where + ") order by billno",
        relation.getSrcRelation().getPk_billtype(), des.getPk_group());
    List<OperatingLogVO> logs = new ArrayList<>();
    for (List<Object> bill : bills) {
      if (new BaseDAO().retrieveByClause(OperatingLogVO.class, "src_relationid = ?", bill.get(0)).length == 0
          && new BaseDAO().retrieveByClause(FipRelationVO.class, "src_relationid = ?", bill.get(0)).length == 0) {
        OperatingLogVO log = new OperatingLogVO();
        log.setPk_group(des.getPk_group());
        log.setSrc_relationid((String) bill.get(0));
        log.setSrc_billtype(relation.getSrcRelation().getPk_billtype());
        log.setSrc_billno((String) bill.get(1));
        log.setSrc_org((String) bill.get(2));
        log.setSrc_operator((String) bill.get(3));
        log.setSrc_busidate(new UFDate((String) bill.get(4)));
        log.setSrc_freedef3(Objects.toString(bill.get(5), null));
        log.setDes_relationid("TV" + bill.get(0));
        log.setDes_billtype(des.getPk_billtype());
        log.setDes_org(des.getPk_org());
        log.setDes_group(des.getPk_group());
        log.setDes_factor1(des.getFactor1());
        log.setOperateflag(4);
        logs.add(log);
      }
    }
    new BaseDAO().insertVOs(logs.toArray(new OperatingLogVO[0]));
    return new Integer[] {logs.size(), bills.size() - logs.size()};
  }
}
