/*
 * Asks the reconciliation allocation server service to check allocation for one fixed task type
 * and returns its answer directly; the request body is never read. On a BusinessException the
 * error is wrapped, and null is returned if wrapping returns.
 */
package fendetor.web.fip.reconwb.action;

import nc.itf.fip.reconexe.distribute.IFipReconAllocationServerService;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;

public class FipReconAllocationServerAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {

		try {
			IFipReconAllocationServerService fipReconAllocationSvr = 
					ServiceLocator.find(IFipReconAllocationServerService.class);
			
			return fipReconAllocationSvr.checkReconAllocationServerByTaskType("fipReconwbChecking");
		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}
		
		return null;
	}

}
