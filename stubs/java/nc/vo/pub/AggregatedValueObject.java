// Stand-in for the ERP's aggregated VO: a head VO and its child VOs.
package nc.vo.pub;

public abstract class AggregatedValueObject {

  private SuperVO parentVO;

  private SuperVO[] childrenVO;

  public SuperVO getParentVO() {
    return this.parentVO;
  }

  public void setParentVO(SuperVO parentVO) {
    this.parentVO = parentVO;
  }

  public SuperVO[] getChildrenVO() {
    return this.childrenVO;
  }

  public void setChildrenVO(SuperVO[] childrenVO) {
    this.childrenVO = childrenVO;
  }
}
