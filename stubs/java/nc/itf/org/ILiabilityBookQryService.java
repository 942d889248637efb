// Stand-in for the ERP's liability-book query service.
package nc.itf.org;

import nc.vo.org.LiabilityBookVO;
import nc.vo.pub.BusinessException;

public interface ILiabilityBookQryService {

  LiabilityBookVO[] queryVOsByPks(String[] pks) throws BusinessException;
}
