// Stand-in for FIP's menu item of a bill-type tree: a system (module) or a bill or transaction type.
package nc.vo.fip.pub;

import nc.vo.pub.SuperVO;
import nc.vo.pub.billtype.BilltypeVO;
import nc.vo.sm.funcreg.ModuleVO;

public class ExtBillTypeVO extends SuperVO {

  private final SuperVO dataVO;

  public ExtBillTypeVO(SuperVO dataVO) {
    this.dataVO = dataVO;
  }

  public boolean isSystem() {
    return this.dataVO instanceof ModuleVO;
  }

  /** The module or the bill type. */
  public SuperVO getDataVO() {
    return this.dataVO;
  }

  /** A system's code, or a bill type's code, as bill types name their system and parent. */
  @Override
  public String getPrimaryKey() {
    return isSystem() ? ((ModuleVO) this.dataVO).getSystypecode() : ((BilltypeVO) this.dataVO).getPk_billtypecode();
  }

  public String getBilltypename() {
    return isSystem() ? null : ((BilltypeVO) this.dataVO).getBilltypename();
  }
}
