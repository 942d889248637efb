// Stand-in for FIP's transfer-template helper: the preset-template parameter FIP008.
package nc.itf.fip.transtemplate;

import nc.pubitf.para.SysInitQuery;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;

public class FipTemplateUtil {

  /** Whether preset transfer templates may be changed (parameter FIP008); */
  public static UFBoolean isEnableModifyPresetTemplateParam() {
    try {
      return SysInitQuery.getGroupParaBoolean("FIP008");
    }
    catch (BusinessException e) {
      throw new IllegalStateException(e);
    }
  }
}
