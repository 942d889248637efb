// Stand-in for FIP's class-definition service, over the stand-in database.
package nc.itf.fip.classdef;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.pub.BusinessException;

public class ClassDefServiceStub implements IClassDefService {

  @Override
  public ClassDefineVO[] queryByVO(ClassDefineVO vo) throws BusinessException {
    return new BaseDAO().retrieveByVO(vo);
  }
}
