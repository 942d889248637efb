// Stand-in for the ERP's tree node: what a page's tree shows of one item.
package fendetor.web.uapbd.commons.tree;

import java.util.ArrayList;
import java.util.List;

public class TreeNode implements ITreeNode {

  private String id;

  private String pid;

  private final String code;

  private final String name;

  private String innercode;

  private final List<ITreeNode> children = new ArrayList<>();

  public TreeNode(String id, String pid, String code, String name) {
    this.id = id;
    this.pid = pid;
    this.code = code;
    this.name = name;
  }

  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public void setId(String id) {
    this.id = id;
  }

  @Override
  public String getPid() {
    return this.pid;
  }

  @Override
  public void setPid(String pid) {
    this.pid = pid;
  }

  public String getCode() {
    return this.code;
  }

  public String getName() {
    return this.name;
  }

  public String getInnercode() {
    return this.innercode;
  }

  public void setInnercode(String innercode) {
    this.innercode = innercode;
  }

  @Override
  public List<ITreeNode> getChildren() {
    return this.children;
  }
}
