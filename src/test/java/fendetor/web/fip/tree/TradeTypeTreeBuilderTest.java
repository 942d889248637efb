/*
 * Builds trees from {id, pid, code} arrays through an anonymous TreeWapper that uses
 * TradeTypeTreeBuilder, then checks the result. In the finished tree each node's id is its code
 * and its pid is the parent's code, a system with no bill types is dropped, and the IA system
 * becomes IA_SYS for both its own id and its children's pid.
 */
package fendetor.web.fip.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import fendetor.web.uapbd.commons.tree.ITreeNode;
import fendetor.web.uapbd.commons.tree.TreeWapper;

class TradeTypeTreeBuilderTest {

  /** Nodes as the node wrappers of the menu actions make them: {id, pid, code}. */
  private static List<ITreeNode> build(String[]... nodes) {
    // getName and getCode both return the code and getInnercode returns null, so only the id, pid
    // and code of each array count.
    return new TreeWapper<String[]>(nodes, new TradeTypeTreeBuilder()) {

      @Override
      protected String getId(String[] t) {
        return t[0];
      }

      @Override
      protected String getName(String[] t) {
        return t[2];
      }

      @Override
      protected String getPid(String[] t) {
        return t[1];
      }

      @Override
      public String getCode(String[] t) {
        return t[2];
      }

      @Override
      protected String getInnercode(String[] t) {
        return null;
      }
    }.getTree();
  }

  @Test
  void billTypesHangUnderTheirSystemAndEmptySystemsAreDropped() {
    // sysGL has no child, so only FA is left.
    List<ITreeNode> systems = build(new String[] {"sysFA", null, "FA"}, new String[] {"billF0", "sysFA", "F0"},
        new String[] {"billF0-01", "billF0", "F0-01"}, new String[] {"sysGL", null, "GL"});
    assertEquals(1, systems.size());
    ITreeNode fa = systems.get(0);
    assertEquals("FA", fa.getId());
    ITreeNode billtype = fa.getChildren().get(0);
    assertEquals("F0", billtype.getId());
    // The pid is the parent's code FA, not its wrapper id sysFA.
    assertEquals("FA", billtype.getPid());
    ITreeNode transtype = billtype.getChildren().get(0);
    assertEquals("F0-01", transtype.getId());
    assertEquals("F0", transtype.getPid());
  }

  @Test
  void theIASystemIsRenamedForItsBillTypesToo() {
    List<ITreeNode> systems = build(new String[] {"sysIA", null, "IA"}, new String[] {"billI2", "sysIA", "I2"});
    assertEquals("IA_SYS", systems.get(0).getId());
    // The bill type's pid follows the renamed system id, not the code IA.
    assertEquals("IA_SYS", systems.get(0).getChildren().get(0).getPid());
  }
}
