// Stand-in for the ERP's group query service.
package nc.itf.org;

import nc.vo.org.GroupVO;
import nc.vo.pub.BusinessException;

public interface IGroupQryService {

  GroupVO[] queryGroupVOsByPKS(String[] pks) throws BusinessException;
}
