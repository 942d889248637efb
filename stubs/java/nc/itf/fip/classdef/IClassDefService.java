// Stand-in for FIP's class-definition service.
package nc.itf.fip.classdef;

import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.pub.BusinessException;

public interface IClassDefService {

  ClassDefineVO[] queryByVO(ClassDefineVO vo) throws BusinessException;

  void checkClassDefDisplaycode(BatchOperateVO batch) throws BusinessException;

  BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException;

  void copyByOrg(String srcorg, String[] desorgs, String[] pk_classdefs) throws BusinessException;

  void copyByOrgAndDesaccbook(String srcorg, String[] desorgs, String[] pk_classdefs, String desaccbook)
      throws BusinessException;

  void copyByBill(String desBilltype, String[] pk_classdefs) throws BusinessException;
}
