// Stand-in for a node of the ERP formula editor's metadata tree: its text, the hint and the input that choosing it gives.
package fendetor.vo.pub.formulaedit;

import java.util.ArrayList;
import java.util.List;

public class EntityTreeData {

  private final String text;

  private String hintMsg;

  private String inputSig;

  private final List<EntityTreeData> children = new ArrayList<>();

  public EntityTreeData(String text, String hintMsg, String inputSig) {
    this.text = text;
    this.hintMsg = hintMsg;
    this.inputSig = inputSig;
  }

  public String getText() {
    return this.text;
  }

  public String getHintMsg() {
    return this.hintMsg;
  }

  public void setHintMsg(String hintMsg) {
    this.hintMsg = hintMsg;
  }

  public String getInputSig() {
    return this.inputSig;
  }

  public void setInputSig(String inputSig) {
    this.inputSig = inputSig;
  }

  public List<EntityTreeData> getChildren() {
    return this.children;
  }
}
