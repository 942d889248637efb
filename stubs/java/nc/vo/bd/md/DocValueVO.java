// Stand-in for a value of a document type, such as one customer or one account (table bd_docvalue).
package nc.vo.bd.md;

import nc.vo.pub.SuperVO;

public class DocValueVO extends SuperVO {

  private String pk_doc;

  private String docid;

  private String code;

  private String name;

  @Override
  public String getTableName() {
    return "bd_docvalue";
  }

  @Override
  public String getPKFieldName() {
    return "pk_doc";
  }

  public String getPk_doc() {
    return this.pk_doc;
  }

  public void setPk_doc(String pk_doc) {
    this.pk_doc = pk_doc;
  }

  public String getDocid() {
    return this.docid;
  }

  public void setDocid(String docid) {
    this.docid = docid;
  }

  public String getCode() {
    return this.code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
