/*
 * Opens the source records behind a generated target bill. doAction deserializes the relation
 * info, asks the link service for the matching operating logs, and converts them to a grid. When
 * the logs span several types, the service's map is returned with the grid added. Otherwise the
 * map is replaced by linkSrcApp's result plus the grid and the rows to pre-select.
 */
package fendetor.web.fip.generate.action;

import java.util.Map;

import nc.itf.fip.opreatinglog.ILinkSrcByDesService;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.service.FipRelationInfoVO;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;

import fendetor.base.exception.ExceptionUtils;
import fendetor.commons.collections.MapUtils;
import fendetor.commons.lang.ArrayUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

public class LinkSrcByDesAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		String requestBody = request.read();
		IJson json = JsonFactory.create();
		Map<String,Object> map = null; 
		try {
			// The whole body maps onto FipRelationInfoVO; a null result returns null without
			// calling the service.
			FipRelationInfoVO vo = json.fromJson(requestBody, FipRelationInfoVO.class);
			if(vo != null) {
				ILinkSrcByDesService service = ServiceLocator.find(ILinkSrcByDesService.class);
				map = service.linkSrcByDes(vo);
				if(map!= null && map.size() > 0) {
					// The service map is expected to hold mutitype as a Boolean, toPage as a
					// string, and grid as an operating-log array.
					boolean mutitype =((Boolean)map.get("mutitype")).booleanValue();
					String toPage = (String)map.get("toPage");
					OperatingLogVO[] vos = (OperatingLogVO[])map.get("grid");
					// An empty log list raises a localized business exception, which the catch
					// turns into a null answer.
					if(ArrayUtils.isEmpty(vos)) {
						throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
								.getStrByID("10170410", "1101704100024"));
					}

					GridOperator oper = new GridOperator(
							"10170410_1017041001");
					
					// Rows are built with the same grid template code that GetPullDataByCondition
					// uses.
					Grid grid = oper.toGrid(vos);
					if(mutitype) {
						map.put("grid", grid);
					}else {
						// For a single type the first map is replaced, so only linkSrcApp's
						// entries plus grid, mutitype and checkedData reach the caller.
						map = service.linkSrcApp(vos);
						map.put("grid", grid);
						if(MapUtils.isNotEmpty(map)) {
							map.put("mutitype", false);
							// A card page can show one record, so only the first log is
							// pre-selected; any other target page gets all of them.
							if("card".equals(toPage)) {
								OperatingLogVO[] checkedVos = new OperatingLogVO[1];  
								checkedVos[0] = vos[0];
								map.put("checkedData", checkedVos);
							}else {
								map.put("checkedData", vos);
							}
						}
					}
					
				}
			}
		} catch (Exception e) {
			// Any failure, including the empty-result exception above, makes the action answer
			// null.
			ExceptionUtils.wrapException(e);
			return null;
		} 
		return map;
	}

}
