// Stand-in for FIP's factory lookup.
package nc.itf.fip.opreatinglog;

import nc.vo.org.FactoryVO;
import nc.vo.pub.BusinessException;

public interface IFactoryQueryService {

  FactoryVO[] queryFactoryByCondition(String whereSql) throws BusinessException;
}
