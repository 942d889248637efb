// Stand-in for FIP's reconciliation system as the workbench shows it: the system and its amount types.
package nc.vo.fip.reconwb;

import java.util.List;

import nc.vo.fip.reconsysreg.ReconSysAmntTypeVO;

public class ReconSystemSingleVO {

  private SingleSystemVO reconsystem;

  private List<ReconSysAmntTypeVO> amttypes;

  public SingleSystemVO getReconsystem() {
    return this.reconsystem;
  }

  public void setReconsystem(SingleSystemVO reconsystem) {
    this.reconsystem = reconsystem;
  }

  public List<ReconSysAmntTypeVO> getAmttypes() {
    return this.amttypes;
  }

  public void setAmttypes(List<ReconSysAmntTypeVO> amttypes) {
    this.amttypes = amttypes;
  }

  /** The system: its pk, module, name and the organisations it reconciles. */
  public static class SingleSystemVO {

    private String pk_reconsystem;

    private String moduleid;

    private String name;

    private String orgref;

    private String orgtype;

    public String getPk_reconsystem() {
      return this.pk_reconsystem;
    }

    public void setPk_reconsystem(String pk_reconsystem) {
      this.pk_reconsystem = pk_reconsystem;
    }

    public String getModuleid() {
      return this.moduleid;
    }

    public void setModuleid(String moduleid) {
      this.moduleid = moduleid;
    }

    public String getName() {
      return this.name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getOrgref() {
      return this.orgref;
    }

    public void setOrgref(String orgref) {
      this.orgref = orgref;
    }

    public String getOrgtype() {
      return this.orgtype;
    }

    public void setOrgtype(String orgtype) {
      this.orgtype = orgtype;
    }
  }
}
