// Stand-in for FIP's save request of document views.
package fendetor.dto.fip.docview;

public class DocViewParamDTO {

  private String pagecode;

  private String callRange;

  private String desdocid;

  private DocViewParamVO[] objs;

  public String getPagecode() {
    return this.pagecode;
  }

  public void setPagecode(String pagecode) {
    this.pagecode = pagecode;
  }

  public String getCallRange() {
    return this.callRange;
  }

  public void setCallRange(String callRange) {
    this.callRange = callRange;
  }

  public String getDesdocid() {
    return this.desdocid;
  }

  public void setDesdocid(String desdocid) {
    this.desdocid = desdocid;
  }

  public DocViewParamVO[] getObjs() {
    return this.objs;
  }

  public void setObjs(DocViewParamVO[] objs) {
    this.objs = objs;
  }
}
