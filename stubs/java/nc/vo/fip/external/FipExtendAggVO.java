// Stand-in for FIP's destination bill of a source bill, as the bill query answers it: the bill's relation information.
package nc.vo.fip.external;

import nc.vo.fip.service.FipRelationInfoVO;

public class FipExtendAggVO {

  private FipRelationInfoVO messageinfo;

  public FipRelationInfoVO getMessageinfo() {
    return this.messageinfo;
  }

  public void setMessageinfo(FipRelationInfoVO messageinfo) {
    this.messageinfo = messageinfo;
  }
}
