// Stand-in for the general ledger's generation of vouchers from FIP's logs, over the stand-in database: the plainest
// honest ledger, one voucher a group of logs with a debit entry a log and a credit entry for the total.
package nc.itf.fip.opreatinglog;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.relation.FipRelationVO;
import nc.vo.fip.transtemplate.TransTemplateVO;
import nc.vo.gl.pubvoucher.DetailVO;
import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;
import nc.vo.pub.lang.UFDouble;

import fendetor.framework.service.ServiceLocator;

public class GenerateVouchersServiceStub implements GenerateVouchersService {

  /**
   * Refuses logs that are gone (made into vouchers already) or being processed, as FIP does. The
   * logs are read anew by the pks of the given ones, whose groupid they take. One voucher a group
   * of logs, in the group's book (des_org), dated on the group's latest business date. The
   * vouchers and their entries are written, each log becomes the relation of its bill and the
   * voucher under its own pk, and leaves the logs. The summary rule belongs to the ledger's own
   * summing, which the stand-in does not do.
   */
  @Override
  public Object generateVouchers(List<OperatingLogVO> logs, String pk_sumrule) throws BusinessException {
    ServiceLocator.find(IOperatingLog.class).checkInProcessingData(logs.stream().map(OperatingLogVO::getPk_operatinglog)
        .toArray(String[]::new));
    BaseDAO dao = new BaseDAO();
    Map<String, List<OperatingLogVO>> groups = new LinkedHashMap<>();
    for (OperatingLogVO given : logs) {
      OperatingLogVO log = dao.retrieveByPK(OperatingLogVO.class, given.getPk_operatinglog());
      log.setGroupid(given.getGroupid());
      groups.computeIfAbsent(log.getGroupid(), groupid -> new ArrayList<>()).add(log);
    }
    List<VoucherVO> vouchers = new ArrayList<>();
    for (List<OperatingLogVO> group : groups.values()) {
      OperatingLogVO first = group.get(0);
      String date = group.stream().map(log -> log.getSrc_busidate() == null ? "" : log.getSrc_busidate().toString())
          .max(String::compareTo).orElse("");
      List<String[]> entries = new ArrayList<>();
      for (OperatingLogVO log : group) {
        entries.add(new String[] {log.getSrc_relationid(), log.getSrc_billno(), log.getSrc_freedef3()});
      }
      VoucherVO voucher = voucher(first.getPk_group(), first.getDes_org(), first.getSrc_billtype(), first.getDes_billtype(),
          date.isEmpty() ? LocalDate.now().toString() : date.substring(0, 10), entries);
      Object last = dao.queryRows("select max(num) from gl_voucher where pk_accountingbook = ?", voucher.getPk_accountingbook())
          .get(0).get(0);
      voucher.setNum(last == null ? 1 : ((Number) last).intValue() + 1);
      dao.insertVOs(new VoucherVO[] {voucher});
      for (DetailVO detail : voucher.getDetails()) {
        detail.setPk_voucher(voucher.getPk_voucher());
      }
      dao.insertVOs(voucher.getDetails());
      FipRelationVO[] relations = new FipRelationVO[group.size()];
      for (int i = 0; i < relations.length; i++) {
        OperatingLogVO log = group.get(i);
        FipRelationVO relation = new FipRelationVO();
        relation.setPk_relation(log.getPk_operatinglog());
        relation.setPk_group(log.getPk_group());
        relation.setSrc_relationid(log.getSrc_relationid());
        relation.setSrc_billtype(log.getSrc_billtype());
        relation.setSrc_billno(log.getSrc_billno());
        relation.setSrc_org(log.getSrc_org());
        relation.setDes_relationid(voucher.getPk_voucher());
        relation.setDes_billtype(log.getDes_billtype());
        relation.setDes_billno(String.valueOf(voucher.getNum()));
        relation.setDes_org(log.getDes_org());
        relation.setDes_factor1(log.getDes_factor1());
        relations[i] = relation;
      }
      dao.deleteByPKs(OperatingLogVO.class, group.stream().map(OperatingLogVO::getPk_operatinglog).toArray(String[]::new));
      dao.insertVOs(relations);
      vouchers.add(voucher);
    }
    return vouchers.toArray(new VoucherVO[0]);
  }

  /**
   * A voucher of the book, not yet written: a debit entry for each source bill (its id, number and
   * amount) and a credit entry for the total, dated on the day, of the system of the source type
   * and named after the default transfer template of the source and destination types.
   */
  public static VoucherVO voucher(String pk_group, String pk_accountingbook, String src_billtype, String des_billtype,
      String date, List<String[]> bills) throws BusinessException {
    TransTemplateVO[] templates = new BaseDAO().retrieveByClause(TransTemplateVO.class, "src_billtype = ? and des_billtype = ? "
        + "and isdefault = 'Y' order by pk_transtemplate", src_billtype, des_billtype);
    String explanation = templates.length == 0 ? null : templates[0].getName();
    List<DetailVO> details = new ArrayList<>();
    BigDecimal total = BigDecimal.ZERO;
    for (String[] bill : bills) {
      BigDecimal amount = bill[2] == null ? BigDecimal.ZERO : new BigDecimal(bill[2]);
      total = total.add(amount);
      details.add(detail(details.size() + 1, bill[1], bill[0], amount, null));
    }
    details.add(detail(details.size() + 1, explanation, null, null, total));
    VoucherVO voucher = new VoucherVO();
    voucher.setPk_group(pk_group);
    voucher.setPk_accountingbook(pk_accountingbook);
    BilltypeVO billtype = ServiceLocator.find(IBillTypeService.class).getBilltype(src_billtype);
    voucher.setPk_system(billtype == null ? null : billtype.getSystemcode());
    voucher.setPrepareddate(date);
    voucher.setPeriod(date.substring(0, 7));
    voucher.setExplanation(explanation);
    voucher.setTotaldebit(new UFDouble(total.toPlainString()));
    voucher.setTotalcredit(new UFDouble(total.toPlainString()));
    voucher.setDetails(details.toArray(new DetailVO[0]));
    return voucher;
  }

  private static DetailVO detail(int index, String explanation, String src_relationid, BigDecimal debit, BigDecimal credit) {
    DetailVO detail = new DetailVO();
    detail.setDetailindex(index);
    detail.setExplanation(explanation);
    detail.setSrc_relationid(src_relationid);
    detail.setLocaldebitamount(debit == null ? null : new UFDouble(debit.toPlainString()));
    detail.setLocalcreditamount(credit == null ? null : new UFDouble(credit.toPlainString()));
    return detail;
  }
}
