// Stand-in for FIP's paging service of the field-mapping report, over the stand-in database.
package fendetor.pubitf.fip.formula;

import java.util.Arrays;

import nc.itf.fip.report.IFipReport;
import nc.vo.fip.report.FieldReportVO;
import nc.vo.pub.BusinessException;

import fendetor.dto.fip.PageQueryDTO;
import fendetor.framework.service.ServiceLocator;

public class AccountingPagingServiceStub implements AccountingPagingService {

  /**
   * The pks of all report rows that the where SQL keeps, and the rows of the first page.
   */
  @Override
  public PageQueryDTO queryFieldBillPksByWhere(String whereSql, Integer pageSize) throws BusinessException {
    FieldReportVO[] vos = ServiceLocator.find(IFipReport.class).queryFieldReport(whereSql);
    String[] pks = Arrays.stream(vos).map(FieldReportVO::getPk_fieldreport).toArray(String[]::new);
    return new PageQueryDTO(pks, Arrays.copyOf(vos, Math.min(pageSize, vos.length)));
  }
}
