// Stand-in for FIP's request to name document values: a document type and the pks of its values.
package fendetor.dto.fip.docview;

import java.util.Set;

public class DocTranslateDTO {

  private String id;

  private Set<String> pks;

  public String getId() {
    return this.id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Set<String> getPks() {
    return this.pks;
  }

  public void setPks(Set<String> pks) {
    this.pks = pks;
  }
}
