// Stand-in for the ERP's accounting-book query service.
package nc.itf.org;

import nc.vo.org.AccbookVO;
import nc.vo.pub.BusinessException;

public interface IAccBookQryService {

  AccbookVO[] queryVOsByPks(String[] pks) throws BusinessException;

  AccbookVO[] queryVOsByOrg(String pk_org) throws BusinessException;
}
