// Stand-in for FIP's registered reconciliation system with its amount types.
package nc.vo.fip.reconsysreg;

public class AggReconSystemVO {

  private final ReconSystemVO parentVO;

  private final ReconSysAmntTypeVO[] amntTypes;

  public AggReconSystemVO(ReconSystemVO parentVO, ReconSysAmntTypeVO[] amntTypes) {
    this.parentVO = parentVO;
    this.amntTypes = amntTypes;
  }

  public ReconSystemVO getParentVO() {
    return this.parentVO;
  }

  public ReconSysAmntTypeVO[] getAmntTypes() {
    return this.amntTypes;
  }
}
