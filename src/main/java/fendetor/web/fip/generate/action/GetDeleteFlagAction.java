/*
 * Reads the value of system parameter FIP004 by querying the system-init join table for visible
 * rows (showflag 'Y') with that init code, ordered by group code then init code. It returns the
 * first row's value, or null when no row matches or the query fails.
 */
package fendetor.web.fip.generate.action;

import nc.itf.uap.busibean.ISysInitQry;
import nc.vo.pub.para.SysInitVO;

import fendetor.base.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;

/**
 * 获取系统参数 FIP004 的值
 */
public class GetDeleteFlagAction implements ICommonAction {
    @Override
    public Object doAction(IRequest request) {
        String strWhere = "showflag ='Y' ";
        String deleteFlag;
        try {
            SysInitVO vo = new SysInitVO();
            // The init code is qualified with the SysInitVO table name, giving a condition such as
            // "showflag ='Y' AND <table>.initcode = 'FIP004'".
            strWhere = strWhere + "AND " + vo.getTableName() + ".initcode = 'FIP004'";
            String strOrder = " groupcode, pub_sysinittemp.initcode";

            ISysInitQry sysInitQry = ServiceLocator.find(ISysInitQry.class);
            SysInitVO[] sysInitVOs = sysInitQry.getSysInitVOsFromJoinTable(strWhere, strOrder);
            if (sysInitVOs != null && sysInitVOs.length > 0) {
                // Only the first row is used, so the sort order decides which group's value wins
                // when several rows match.
                deleteFlag = sysInitVOs[0].getValue();
            } else {
                return null;
            }
            return deleteFlag;
        } catch (Exception e) {
            // After the exception is passed to wrapException, the action answers null, the same as
            // when nothing is found.
            ExceptionUtils.wrapException(e);
            return null;
        }

    }
}
