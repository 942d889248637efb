// Stand-in for FIP's report service.
package nc.itf.fip.report;

import nc.vo.fip.report.FieldReportVO;
import nc.vo.pub.BusinessException;

public interface IFipReport {

  FieldReportVO[] queryFieldReport(String whereSql) throws BusinessException;
}
