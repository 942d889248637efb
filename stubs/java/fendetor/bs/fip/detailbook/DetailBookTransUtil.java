// Stand-in for FIP's detail-book transfer helper: the detail-ledger parameter FIP006.
package fendetor.bs.fip.detailbook;

import nc.pubitf.para.SysInitQuery;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;

public class DetailBookTransUtil {

  /** Whether the group transfers bills to the detail ledger (parameter FIP006). */
  public static UFBoolean isEnableDLParam() throws BusinessException {
    return SysInitQuery.getGroupParaBoolean("FIP006");
  }
}
