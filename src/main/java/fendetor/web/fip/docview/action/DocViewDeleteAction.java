/*
 * Deletes mapping lists by primary key. It loads the records named in the JSON pks array and hands
 * them to batchSave as the delete part of a BatchOperateVO, so removal runs through the service's
 * batch path. It returns null, and nothing is changed when pks is missing, empty or matches no
 * records.
 */
package fendetor.web.fip.docview.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nc.itf.fip.docview.IDocViewListService;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.docview.DocViewListVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

public class DocViewDeleteAction implements ICommonAction {
	@Override
	public Object doAction(IRequest request) {
		String parameter = request.read();
		IJson json = JsonFactory.create();
		Map<String, ArrayList<String>> param = json.fromJson(parameter, HashMap.class);
		ArrayList<String> pks = param.get("pks");
		try {
			if (pks != null && pks.size() > 0) {
				DocViewListVO[] viewListVOs = ServiceLocator.find(IDocViewListService.class)
						.queryByPKs(pks.toArray(new String[0]));
				if (viewListVOs != null && viewListVOs.length > 0) {
					BatchOperateVO opsVO = new BatchOperateVO();
					// At runtime delObjs is a DocViewListVO[]. delIndexs gives each record its own
					// position, so three records get indexes 0, 1 and 2.
					Object[] delObjs = new DocViewListVO[viewListVOs.length];
					int[] delIndexs = new int[viewListVOs.length];
					for (int i = 0; i < viewListVOs.length; i++) {
						delObjs[i] = viewListVOs[i];
						delIndexs[i] = i;
					}
					opsVO.setDelObjs(delObjs);
					opsVO.setDelIndexs(delIndexs);
					ServiceLocator.find(IDocViewListService.class).batchSave(opsVO);
				}
			}
		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}
}
