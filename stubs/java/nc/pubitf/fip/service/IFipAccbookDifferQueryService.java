// Stand-in for FIP's accounting-book difference query service.
package nc.pubitf.fip.service;

import nc.ui.querytemplate.querytree.IQueryScheme;
import nc.vo.fip.accbook.AccbookDifferSumVO;
import nc.vo.pub.BusinessException;

public interface IFipAccbookDifferQueryService {

  AccbookDifferSumVO[] querySumInfo(IQueryScheme scheme) throws BusinessException;
}
