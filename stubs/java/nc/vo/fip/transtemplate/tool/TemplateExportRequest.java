// Stand-in for FIP's template export request: which templates, and the task of the download.
package nc.vo.fip.transtemplate.tool;

public class TemplateExportRequest {

  private String taskId;

  private String templateLevel;

  private String srcbilltype;

  private String desbilltype;

  private String setofbook;

  private String accbook;

  private String desaccbook;

  public String getTaskId() {
    return this.taskId;
  }

  public void setTaskId(String taskId) {
    this.taskId = taskId;
  }

  public String getTemplateLevel() {
    return this.templateLevel;
  }

  public void setTemplateLevel(String templateLevel) {
    this.templateLevel = templateLevel;
  }

  public String getSrcbilltype() {
    return this.srcbilltype;
  }

  public void setSrcbilltype(String srcbilltype) {
    this.srcbilltype = srcbilltype;
  }

  public String getDesbilltype() {
    return this.desbilltype;
  }

  public void setDesbilltype(String desbilltype) {
    this.desbilltype = desbilltype;
  }

  public String getSetofbook() {
    return this.setofbook;
  }

  public void setSetofbook(String setofbook) {
    this.setofbook = setofbook;
  }

  public String getAccbook() {
    return this.accbook;
  }

  public void setAccbook(String accbook) {
    this.accbook = accbook;
  }

  public String getDesaccbook() {
    return this.desaccbook;
  }

  public void setDesaccbook(String desaccbook) {
    this.desaccbook = desaccbook;
  }
}
