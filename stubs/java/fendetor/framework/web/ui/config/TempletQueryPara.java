// Stand-in for the ERP's page-template request: the template, page and app.
package fendetor.framework.web.ui.config;

public class TempletQueryPara {

  private String templateid;

  private String pagecode;

  private String appcode;

  public String getTemplateid() {
    return this.templateid;
  }

  public void setTemplateid(String templateid) {
    this.templateid = templateid;
  }

  public String getPagecode() {
    return this.pagecode;
  }

  public void setPagecode(String pagecode) {
    this.pagecode = pagecode;
  }

  public String getAppcode() {
    return this.appcode;
  }

  public void setAppcode(String appcode) {
    this.appcode = appcode;
  }
}
