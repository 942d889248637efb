/*
 * Turns a flat node list into system nodes holding bill-type children. A node whose parent id is
 * found in the list goes under that parent, with its ids cut to the text after "bill". Any other
 * node becomes top-level, with its id cut to the text after "sys". Top-level ids and children's
 * parent ids map "IA" to "IA_SYS", and top-level nodes left childless are dropped.
 */
package fendetor.web.fip.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fendetor.web.uapbd.commons.tree.ITreeNode;
import fendetor.web.uapbd.commons.tree.TreeBuilder;

/**
 * <p>
 * <b>交易类型树构建器</b>
 * </p>
 */
public class TradeTypeTreeBuilder implements TreeBuilder {

    Map<String, ITreeNode> nodeMap = new HashMap<>();
    public static final String SYSTEM_FLAG = "sys";
    public static final String BILLTYPE_FLAG = "bill";

    @Override
    public List<ITreeNode> buildTree(List<ITreeNode> treenodes) {
        // Filled before the loop, so a parent is found even when it is listed after its child.
        treenodes.forEach(node -> nodeMap.put(node.getId(), node));
        TradeTypeRootNode rootNode = new TradeTypeRootNode(null, null, null, null);
        for (ITreeNode treenode : treenodes) {
            ITreeNode pnode = nodeMap.get(treenode.getPid());
            if (pnode != null) {
                // Keeps what follows the marker: "abcbill21" has "bill" at 3, so substring(7)
                // gives "21".
                treenode.setId(treenode.getId().substring(treenode.getId().indexOf(BILLTYPE_FLAG) + BILLTYPE_FLAG.length()));
                treenode.setPid(getIABillId(treenode.getPid().substring(treenode.getPid().indexOf(BILLTYPE_FLAG) + BILLTYPE_FLAG.length())));
                pnode.getChildren().add(treenode);
            }else{
                treenode.setId(getIABillId(treenode.getId().substring(treenode.getId().indexOf(SYSTEM_FLAG) + SYSTEM_FLAG.length())));
                rootNode.getChildren().add(treenode);
            }
        }
        // 去掉没有子节点的系统节点
        Collection<ITreeNode> children = rootNode.getChildren();
        if (children != null) {
            children.removeIf(child -> child.getChildren().isEmpty());
        }
        return new ArrayList<>(rootNode.getChildren());
    }
    private String getIABillId(String id){
        String newId;
        if("IA".equals(id)){
            newId = "IA_SYS";
        }else{
            newId = id;
        }
        return newId;
    }
}
