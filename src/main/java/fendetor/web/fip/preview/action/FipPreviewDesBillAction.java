/*
 * Reads a JSON request, asks the interface service for preview voucher messages, and turns them
 * into preview result rows. The rows are enriched with business type data and returned as a grid.
 * The group and bill type come from the first entry of the "messagevo" list, while the source bill
 * type is a top-level key and the whole parsed map is passed to the service. If any stage yields
 * nothing, control falls through to null. Exceptions go to ExceptionUtils.wrapException, and null
 * is returned if that call returns.
 */
package fendetor.web.fip.preview.action;

import java.util.List;
import java.util.Map;

import nc.itf.fip.opreatinglog.IBusiTypeService;
import nc.itf.fip.opreatinglog.IFipInterfaceService;
import nc.itf.fip.preview.IFipPreviewDesBillService;
import nc.vo.fip.preview.FipPreviewResultDataVO;
import nc.vo.fip.service.FipMessageVO;

import fendetor.base.exception.ExceptionUtils;
import fendetor.commons.collections.CollectionUtils;
import fendetor.commons.lang.ArrayUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

public class FipPreviewDesBillAction implements ICommonAction {

	/**
	 * Keys into the parsed request map; "messagevo" also names the entry in the service's result
	 * map that holds the message array.
	 */
	private static String MESSAGEVO = "messagevo";
	private static String SRCBILLTYPE = "srcbilltype";
	private static String PK_GROUP = "pk_group";
	private static String PK_BILLTYPE = "pk_billtype";

	@Override
	public Object doAction(IRequest request) {
		String str = request.read();
		IJson json = JsonFactory.create();
		FipMessageVO[][] vos = null;
		try {
			Map<String, Object> map = json.fromJson(str, Map.class);
			if (map != null && map.size() > 0) {
				List<Map<String, Object>> list = (List<Map<String, Object>>) map.get(MESSAGEVO);
				if (CollectionUtils.isNotEmpty(list)) {
					// Only the first list entry supplies the group and bill type, so every entry
					// is expected to share them; the other entries reach the service only through
					// the whole map.
					String pk_group = (String) list.get(0).get(PK_GROUP);
					String pk_billtype = (String) list.get(0).get(PK_BILLTYPE);
					IFipInterfaceService ifipInterfaceService = ServiceLocator.find(IFipInterfaceService.class);
					Map<String, Object> dataMap = ifipInterfaceService.getPreviewVocherService(pk_group,
							(String) map.get(SRCBILLTYPE), map);
					if (dataMap != null && dataMap.size() > 0) {
						// The cast requires the service to store a two-dimensional FipMessageVO
						// array under the same "messagevo" key it was given.
						vos = (FipMessageVO[][]) dataMap.get(MESSAGEVO);
						IFipPreviewDesBillService ifipPreviewDesBillService = ServiceLocator
								.find(IFipPreviewDesBillService.class);
						FipPreviewResultDataVO[] combineVos = ifipPreviewDesBillService.queryPreviewData(vos, pk_group,
								pk_billtype);
						if (ArrayUtils.isNotEmpty(combineVos)) {
							IBusiTypeService ibusitypeService = ServiceLocator.find(IBusiTypeService.class);
							// The business type lookup returns a new array that replaces the
							// combined rows before grid conversion.
							combineVos = ibusitypeService.queryByVOs(combineVos);
							// The grid layout comes from a fixed page code rather than from the
							// request.
							GridOperator oper = new GridOperator("10170410_1017041001");
							return oper.toGrid(combineVos);
						}
					}
				}

			}
		} catch (Exception ex) {
			ExceptionUtils.wrapException(ex);
		}
		return null;
	}

}
