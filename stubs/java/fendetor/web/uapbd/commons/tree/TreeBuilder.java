// Stand-in for the ERP's tree builder interface: nests the flat nodes of a TreeWapper.
package fendetor.web.uapbd.commons.tree;

import java.util.List;

public interface TreeBuilder {

  List<ITreeNode> buildTree(List<ITreeNode> treenodes);
}
