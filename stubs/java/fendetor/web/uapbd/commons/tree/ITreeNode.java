// Stand-in for the ERP's tree node interface, as tree builders use it.
package fendetor.web.uapbd.commons.tree;

import java.util.List;

public interface ITreeNode {

  String getId();

  void setId(String id);

  String getPid();

  void setPid(String pid);

  List<ITreeNode> getChildren();
}
