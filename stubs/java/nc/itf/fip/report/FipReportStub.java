// Stand-in for FIP's report service, over the stand-in database.
package nc.itf.fip.report;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.report.FieldReportVO;
import nc.vo.pub.BusinessException;

public class FipReportStub implements IFipReport {

  /** The field-mapping rows that the where SQL keeps, in report order. */
  @Override
  public FieldReportVO[] queryFieldReport(String whereSql) throws BusinessException {
    return new BaseDAO().retrieveByClause(FieldReportVO.class,
        whereSql + " order by src_billtype, des_billtype, src_field, pk_fieldreport");
  }
}
