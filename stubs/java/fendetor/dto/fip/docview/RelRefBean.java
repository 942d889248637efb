// Stand-in for FIP's ref bean of a document type: the ref that picks its values.
package fendetor.dto.fip.docview;

public class RelRefBean {

  private String docid;

  private String name;

  private String refcode;

  public String getDocid() {
    return this.docid;
  }

  public void setDocid(String docid) {
    this.docid = docid;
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
