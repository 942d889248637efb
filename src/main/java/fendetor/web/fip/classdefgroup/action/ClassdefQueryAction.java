/*
 * Returns the module tree for the current group. The group's FIP system modules from
 * FipBaseDataProxy are each wrapped in an ExtBillTypeVO, and ClassdefTreeNodeWapper builds the
 * tree from that array. Errors go to ExceptionUtils.wrapException, after which null is returned if
 * that call returns normally.
 */
package fendetor.web.fip.classdefgroup.action;

import java.util.ArrayList;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.fip.pub.FipBaseDataProxy;
import nc.vo.sm.funcreg.ModuleVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;

//拿左树节点
public class ClassdefQueryAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		try {
			ArrayList<ExtBillTypeVO> array = new ArrayList<ExtBillTypeVO>();
			String pk_group = InvocationInfoProxy.getInstance().getGroupId();
			ModuleVO[] systems = FipBaseDataProxy.getAllFipSystemsFilterNoChild(pk_group);
			// With a null module list, the tree is built from an empty array.
			if (systems != null) {
				for (ModuleVO system : systems) {
					array.add(new ExtBillTypeVO(system));
				}
			}
			ClassdefTreeNodeWapper wapper = new ClassdefTreeNodeWapper(array.toArray(new ExtBillTypeVO[0]));
			return wapper.getTree();
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

}
