// Stand-in for the ERP's Excel import message of one row: which row, and what became of it.
package fendetor.bs.excel;

public class ResponseMessage {

  private final String content;

  private final String resultDescription;

  public ResponseMessage(String content, String resultDescription) {
    this.content = content;
    this.resultDescription = resultDescription;
  }

  public String getContent() {
    return this.content;
  }

  public String getResultDescription() {
    return this.resultDescription;
  }
}
