// Stand-in for FIP's client context of a document function: the document type that it maps.
package fendetor.dto.fip.docview;

public class ClientMsgDTO {

  private String beanID;

  private String name;

  private String refcode;

  public String getBeanID() {
    return this.beanID;
  }

  public void setBeanID(String beanID) {
    this.beanID = beanID;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getRefcode() {
    return this.refcode;
  }

  public void setRefcode(String refcode) {
    this.refcode = refcode;
  }
}
