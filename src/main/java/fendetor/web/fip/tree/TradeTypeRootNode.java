/*
 * Adds no state or behaviour to TreeNode; it only forwards id, parent id, code and name to the
 * parent constructor.
 */
package fendetor.web.fip.tree;

import fendetor.web.uapbd.commons.tree.TreeNode;

/**
 * <p>
 * <b>交易类型树的隐藏根节点</b>
 * </p>
 * 系统节点挂在它的子节点列表下，它本身不返回给前台。
 */
public class TradeTypeRootNode extends TreeNode {

    public TradeTypeRootNode(String id, String pid, String code, String name) {
        super(id, pid, code, name);
    }
}
