// Stand-in for the ERP's system-parameter query.
package nc.itf.uap.busibean;

import nc.vo.pub.BusinessException;
import nc.vo.pub.para.SysInitVO;

public interface ISysInitQry {

  SysInitVO[] getSysInitVOsFromJoinTable(String where, String order) throws BusinessException;
}
