/*
 * Queries the bill types for the session's group and gives any entry without a primary key the key
 * "root". It returns the tree that BillFactorTreeNodeWapper builds from them with a
 * TradeTypeTreeBuilder.
 */
package fendetor.web.fip.billfactor.action;

import nc.vo.fip.pub.ExtBillTypeVO;

import fendetor.commons.lang.ArrayUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.pubitf.fip.fippub.IWebModuleQueryService;
import fendetor.web.fip.tree.TradeTypeTreeBuilder;

/**
 * 单据辅助流初始化
 *
 */
public class BillFactorQueryAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		try {
			IWebModuleQueryService service = ServiceLocator.find(IWebModuleQueryService.class);
			String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
			ExtBillTypeVO[] billtypes = (ExtBillTypeVO[]) service.doQuerFipBilltypes(pk_group);
			if (!ArrayUtils.isEmpty(billtypes)) {
				for (ExtBillTypeVO vo : billtypes) {
					// Without this, getId in the wrapper would join the flag to a missing key.
					// With it, a system entry's id becomes "sysroot".
					if (StringUtils.isEmpty(vo.getPrimaryKey())) {
						vo.setPrimaryKey("root");
					}
				}
			}
			// A null or empty query result is still passed to the wrapper.
			return new BillFactorTreeNodeWapper(billtypes, new TradeTypeTreeBuilder()).getTree();
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}
}
