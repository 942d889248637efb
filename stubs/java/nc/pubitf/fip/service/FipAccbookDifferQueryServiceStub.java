// Stand-in for FIP's accounting-book difference query service: sums the difference rows of the stand-in database.
package nc.pubitf.fip.service;

import nc.jdbc.framework.BaseDAO;
import nc.ui.querytemplate.querytree.IQueryScheme;
import nc.vo.fip.accbook.AccbookDifferSumVO;
import nc.vo.pub.BusinessException;

public class FipAccbookDifferQueryServiceStub implements IFipAccbookDifferQueryService {

  /**
   * The difference rows that the scheme keeps, counted and summed per organisation, bill type
   * and accounting book.
   */
  @Override
  public AccbookDifferSumVO[] querySumInfo(IQueryScheme scheme) throws BusinessException {
    return new BaseDAO().executeQuery(AccbookDifferSumVO.class,
        "select pk_org, src_billtype, pk_accountingbook, count(*) billnum, sum(amount) amount from fip_accbookdiffer where "
            + scheme.getWhereSQLOnly() + " group by pk_org, src_billtype, pk_accountingbook"
            + " order by pk_org, src_billtype, pk_accountingbook");
  }
}
