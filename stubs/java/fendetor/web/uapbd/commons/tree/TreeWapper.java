// Stand-in for the ERP's tree wrapper: turns VOs into tree nodes, nested by a TreeBuilder or by their pids.
package fendetor.web.uapbd.commons.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TreeWapper<T> {

  private final T[] objs;

  private final TreeBuilder builder;

  public TreeWapper(T[] objs) {
    this(objs, null);
  }

  public TreeWapper(T[] objs, TreeBuilder builder) {
    this.objs = objs;
    this.builder = builder;
  }

  protected abstract String getId(T t);

  protected abstract String getName(T t);

  protected abstract String getPid(T t);

  public abstract String getCode(T t);

  protected abstract String getInnercode(T t);

  /**
   * The top nodes, each holding its children; a node whose parent is not among the nodes is a
   * top node.
   */
  public List<ITreeNode> getTree() {
    List<ITreeNode> nodes = new ArrayList<>();
    if (this.objs != null) {
      for (T t : this.objs) {
        TreeNode node = new TreeNode(getId(t), getPid(t), getCode(t), getName(t));
        node.setInnercode(getInnercode(t));
        nodes.add(node);
      }
    }
    if (this.builder != null) {
      return this.builder.buildTree(nodes);
    }
    Map<String, ITreeNode> byId = new HashMap<>();
    nodes.forEach(node -> byId.put(node.getId(), node));
    List<ITreeNode> tops = new ArrayList<>();
    for (ITreeNode node : nodes) {
      ITreeNode parent = node.getPid() == null ? null : byId.get(node.getPid());
      if (parent != null) {
        parent.getChildren().add(node);
      }
      else {
        tops.add(node);
      }
    }
    return tops;
  }
}
