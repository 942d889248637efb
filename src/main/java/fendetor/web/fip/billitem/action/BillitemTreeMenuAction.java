/*
 * Builds the bill type menu tree for the custom item settings page. Records from
 * IQueryBillitemTreeService become tree nodes through BillitemNodeWapper with a
 * TradeTypeTreeBuilder, and filterNodes then drops nodes whose parent is absent.
 */
package fendetor.web.fip.billitem.action;

import java.util.ArrayList;
import java.util.List;

import nc.vo.fip.pub.ExtBillTypeVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.pubitf.fip.billitem.IQueryBillitemTreeService;
import fendetor.web.fip.tree.TradeTypeTreeBuilder;
import fendetor.web.uapbd.commons.tree.ITreeNode;

/**
 * 单据自定义项设置功能实现
 *
 */
public class BillitemTreeMenuAction implements ICommonAction {

	@SuppressWarnings("unchecked")
	@Override
	public Object doAction(IRequest request) {
		try {
			IQueryBillitemTreeService service = ServiceLocator
					.find(IQueryBillitemTreeService.class);
			ExtBillTypeVO[] ebtVo = service.getMenus();
			List<ITreeNode> treenodes = new BillitemNodeWapper(ebtVo, new TradeTypeTreeBuilder()).getTree();
			return filterNodes(treenodes);
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

	/**
	 * 处理下级单据类型在特殊情况下会出现上级单据类型无法查询到
	 */
	public List<ITreeNode> filterNodes(List<ITreeNode> treenodes) {
		// Parents are checked against the ids of the whole input, not of the nodes kept. With
		// B(pid A), C(pid X) and D(pid C), where X is absent, C is dropped but D stays. Input
		// order is preserved.
		List<String> ids = new ArrayList<>();
		List<ITreeNode> target = new ArrayList<>();
		for (int i = 0; i < treenodes.size(); i++) {
			ids.add(treenodes.get(i).getId());
		}

		for (int i = 0; i < treenodes.size(); i++) {
			String pid = treenodes.get(i).getPid();
			if (pid == null || ids.contains(pid)) {
				// 此处的代码分支，pid=null,属于系统一级节点，它的下级节点pid就是它
				target.add(treenodes.get(i));
			}
		}
		return target;
	}

}
