// Stand-in for the ERP's aggregate of a head VO and its body VOs, as a card shows them.
package fendetor.framework.web.ui.pattern.billcard;

import nc.vo.pub.SuperVO;

public class SpecilAggBill {

  private SuperVO head;

  private SuperVO[] bodys;

  public SuperVO getHead() {
    return this.head;
  }

  public void setHead(SuperVO head) {
    this.head = head;
  }

  public SuperVO[] getBodys() {
    return this.bodys;
  }

  public void setBodys(SuperVO[] bodys) {
    this.bodys = bodys;
  }
}
