/*
 * Loads the systems and bill types menu from the query service, turns it into tree nodes with
 * BusiunitNodeWapper and TradeTypeTreeBuilder, and drops the nodes whose parent id is not among
 * the node ids before returning the list.
 */
package fendetor.web.fip.busiunit.action;

import java.util.ArrayList;
import java.util.List;

import nc.vo.fip.pub.ExtBillTypeVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.pubitf.fip.busiunit.IQueryBusiunitTreeService;
import fendetor.web.fip.tree.TradeTypeTreeBuilder;
import fendetor.web.uapbd.commons.tree.ITreeNode;

public class BusiunitTreeMenuAction implements ICommonAction {
	
	@Override
	public Object doAction(IRequest request) {
		try {
			//查询系统及单据类型菜单
			IQueryBusiunitTreeService service = ServiceLocator.find(IQueryBusiunitTreeService.class);
			ExtBillTypeVO[] ebtVo = service.getMenus();
			// Node ids and parent ids come from BusiunitNodeWapper, so filterNodes compares
			// strings with the "sys" or "bill" prefix.
			List<ITreeNode> treenodes = new BusiunitNodeWapper(ebtVo, new TradeTypeTreeBuilder()).getTree();
			return filterNodes(treenodes);
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
			return null;
		}
	}
	/**
	 * 扫描结点，移除父结点不在列表中的结点
	 * @param treenodes
	 * @return
	 */
	public List<ITreeNode> filterNodes(List<ITreeNode> treenodes){
		// All ids are collected first so a child can be kept even when its parent comes later in
		// the list.
		List<String> ids = new ArrayList<String>();
		List<ITreeNode> target = new ArrayList<ITreeNode>();
		for (ITreeNode treenode : treenodes) {
			ids.add(treenode.getId());
		}
		for (ITreeNode treenode : treenodes) {
			String pid = treenode.getPid();
			// Roots with a null parent are always kept; a node whose parent id matches no node,
			// for example "sysB" when no such id exists, is skipped. Only one pass is made, so the
			// children of a skipped node remain.
			if(pid != null && !ids.contains(pid)) {
				continue;
			}
            target.add(treenode);
		}
		return target;
	}
}
