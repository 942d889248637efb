// Stand-in for FIP's multi-language helper: one language here, so the value of the attribute itself.
package nc.vo.fip.pub;

import nc.vo.pub.SuperVO;

public class FipLangTool {

  public static String getCurrLangValue(SuperVO vo, String attribute) {
    Object value = vo.getAttributeValue(attribute);
    return value == null ? null : value.toString();
  }
}
