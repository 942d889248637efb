// Stand-in for FIP's reconciliation-work service, over the results and periods of the stand-in database; running a reconciliation belongs to FIP's back end, which is not here.
package nc.itf.fip.reconwork;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.ui.querytemplate.querytree.FromWhereSQL;
import nc.vo.bd.period.AccperiodMonthVO;
import nc.vo.fip.reconwork.ReconworkResultVO;
import nc.vo.org.AccountingBookVO;
import nc.vo.pub.BusinessException;

import fendetor.dto.baseapp.querytree.dataformat.Condition;

public class ReconWorkServiceStub implements IReconWorkService {

  /** The results that the query's where SQL keeps, by setting and period. */
  @Override
  public ReconworkResultVO[] findReconWorkList(List<Condition> conditions, FromWhereSQL sql) throws BusinessException {
    return new BaseDAO().retrieveByClause(ReconworkResultVO.class, sql.getWhere() + " order by pk_reconsetting, period");
  }

  /**
   * The month of the book ("pk_accountingbook") that holds the date ("date", yyyy-MM-dd):
   * "period", "begindate" and "enddate".
   */
  @Override
  public HashMap<String, Object> getPeriodbybook(Map<String, Object> param) throws BusinessException {
    AccountingBookVO book = new BaseDAO().retrieveByPK(AccountingBookVO.class, (String) param.get("pk_accountingbook"));
    AccperiodMonthVO[] months = book == null ? new AccperiodMonthVO[0] : new BaseDAO().retrieveByClause(AccperiodMonthVO.class,
        "pk_setofbook = ? and begindate <= ? and enddate >= ?", book.getPk_setofbook(), param.get("date"), param.get("date"));
    if (months.length == 0) {
      throw new BusinessException("no period of book " + param.get("pk_accountingbook") + " holds " + param.get("date"));
    }
    HashMap<String, Object> period = new HashMap<>();
    period.put("period", months[0].getYearmth());
    period.put("begindate", months[0].getBegindate());
    period.put("enddate", months[0].getEnddate());
    return period;
  }

  /** The path of a csv file of the results. */
  @Override
  public String downLoad(String[] pks) throws BusinessException {
    StringBuilder csv = new StringBuilder("setting,period,amount_src,amount_des,difference\n");
    for (ReconworkResultVO vo : new BaseDAO().retrieveByPKs(ReconworkResultVO.class, pks)) {
      csv.append(String.join(",", vo.getPk_reconsetting(), vo.getPeriod(), String.valueOf(vo.getAmount_src()),
          String.valueOf(vo.getAmount_des()), String.valueOf(vo.getDifference()))).append('\n');
    }
    try {
      Path file = Files.createTempDirectory("fip-recon").resolve("reconresult.csv");
      Files.writeString(file, csv, StandardCharsets.UTF_8);
      return file.toString();
    }
    catch (IOException e) {
      throw new BusinessException(e.getMessage());
    }
  }
}
