/*
 * Serves the configuration menu tree. It fetches bill-type records from the query service and
 * turns them into tree nodes through the node wrapper and a trade-type tree builder. It then drops
 * nodes whose parent id matches no node in the list. Root nodes with a null parent id are always
 * kept.
 */
package fendetor.web.fip.fipconfig.action;

import java.util.ArrayList;
import java.util.List;

import nc.vo.fip.pub.ExtBillTypeVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.pubitf.fip.fipconfig.IQueryFipConfigTreeService;
import fendetor.web.fip.tree.TradeTypeTreeBuilder;
import fendetor.web.uapbd.commons.tree.ITreeNode;

public class FipconfigTreeMenuAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		try {
			IQueryFipConfigTreeService service = ServiceLocator.find(IQueryFipConfigTreeService.class);
			ExtBillTypeVO[] ebtVo = service.getMenus();
			List<ITreeNode> treenodes = new FipconfigNodeWapper(ebtVo,new TradeTypeTreeBuilder()).getTree();
			return filterNodes(treenodes);
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}

		return null;
	}

	/*过滤掉父节点不在列表中的节点*/
	public List<ITreeNode> filterNodes(List<ITreeNode> treenodes){
		// ids is a list, so each contains call scans it; n nodes cost about n squared comparisons.
		List<String> ids = new ArrayList<String>();
		List<ITreeNode> target = new ArrayList<ITreeNode>();
		//所有id
		for(ITreeNode treenode : treenodes){
			ids.add(treenode.getId());
		}
		for(ITreeNode treenode : treenodes){
			String pid = treenode.getPid();
			// This is a single pass. A child of a dropped node is still kept, because only its
			// parent's presence in the full id list is checked.
			if(pid==null||ids.contains(pid)){
				target.add(treenode);
			}
		}
		return target;
	}
}
