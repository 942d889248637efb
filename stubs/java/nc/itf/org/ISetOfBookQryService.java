// Stand-in for the ERP's set-of-books query service.
package nc.itf.org;

import nc.vo.org.SetOfBookVO;
import nc.vo.pub.BusinessException;

public interface ISetOfBookQryService {

  SetOfBookVO[] queryVOsByPks(String[] pks) throws BusinessException;
}
