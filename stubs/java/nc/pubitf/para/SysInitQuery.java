// Stand-in for the ERP's system parameter lookup, over the parameter rows of the stand-in database.
package nc.pubitf.para;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.para.SysInitVO;

import fendetor.framework.web.container.SessionContext;

public class SysInitQuery {

  /**
   * The signed-in group's value of the parameter as a boolean, false when the group has none.
   */
  public static UFBoolean getGroupParaBoolean(String initcode) throws BusinessException {
    SysInitVO[] vos = new BaseDAO().retrieveByClause(SysInitVO.class, "initcode = ? and pk_org = ?", initcode,
        SessionContext.getInstance().getClientInfo().getPk_group());
    return UFBoolean.valueOf(vos.length == 0 ? null : vos[0].getValue());
  }
}
