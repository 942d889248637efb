// Stand-in for the ERP's system-parameter query, over the stand-in database.
package nc.itf.uap.busibean;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.para.SysInitVO;

public class SysInitQryStub implements ISysInitQry {

  /** The parameter values whose rows, joined with their templates (pub_sysinittemp), meet the condition, in the order. */
  @Override
  public SysInitVO[] getSysInitVOsFromJoinTable(String where, String order) throws BusinessException {
    return new BaseDAO().executeQuery(SysInitVO.class, "select pub_sysinit.* from pub_sysinit join pub_sysinittemp on "
        + "pub_sysinit.initcode = pub_sysinittemp.initcode where " + where + " order by " + order);
  }
}
