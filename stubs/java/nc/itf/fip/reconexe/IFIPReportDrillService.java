// Stand-in for FIP's drill from a reconciliation to its source reports.
package nc.itf.fip.reconexe;

import java.util.Map;

import nc.vo.pub.BusinessException;

public interface IFIPReportDrillService {

  Map<String, String> getLinkSrcInfo(String moduleId, String pk_reconsetting, boolean isSrc) throws BusinessException;
}
