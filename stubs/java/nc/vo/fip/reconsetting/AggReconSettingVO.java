// Stand-in for FIP's reconciliation setting with its excluded organisations, custom columns, dimensions and amounts.
package nc.vo.fip.reconsetting;

public class AggReconSettingVO {

  private ReconSettingVO parentVO;

  private ReconSettingExcludeOrgVO[] reconSettingExcludeOrgVO;

  private ReconSettingDefColVO[] reconSettingDefColVO;

  private ReconSettingDimVO[] reconSettingDimVO;

  private ReconSettingAmtVO[] reconSettingAmtVO;

  public ReconSettingVO getParentVO() {
    return this.parentVO;
  }

  public void setParentVO(ReconSettingVO parentVO) {
    this.parentVO = parentVO;
  }

  public ReconSettingExcludeOrgVO[] getReconSettingExcludeOrgVO() {
    return this.reconSettingExcludeOrgVO;
  }

  public void setReconSettingExcludeOrgVO(ReconSettingExcludeOrgVO[] reconSettingExcludeOrgVO) {
    this.reconSettingExcludeOrgVO = reconSettingExcludeOrgVO;
  }

  public ReconSettingDefColVO[] getReconSettingDefColVO() {
    return this.reconSettingDefColVO;
  }

  public void setReconSettingDefColVO(ReconSettingDefColVO[] reconSettingDefColVO) {
    this.reconSettingDefColVO = reconSettingDefColVO;
  }

  public ReconSettingDimVO[] getReconSettingDimVO() {
    return this.reconSettingDimVO;
  }

  public void setReconSettingDimVO(ReconSettingDimVO[] reconSettingDimVO) {
    this.reconSettingDimVO = reconSettingDimVO;
  }

  public ReconSettingAmtVO[] getReconSettingAmtVO() {
    return this.reconSettingAmtVO;
  }

  public void setReconSettingAmtVO(ReconSettingAmtVO[] reconSettingAmtVO) {
    this.reconSettingAmtVO = reconSettingAmtVO;
  }
}
