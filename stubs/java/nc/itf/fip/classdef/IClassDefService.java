// Stand-in for FIP's class-definition service.
package nc.itf.fip.classdef;

import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.pub.BusinessException;

public interface IClassDefService {

  ClassDefineVO[] queryByVO(ClassDefineVO vo) throws BusinessException;
}
