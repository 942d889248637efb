/*
 * Rebuilds grid rows for selected operating-log records. The request array supplies primary keys
 * and group ids, and the same keys are looked up both as operating logs and as FIP relation
 * records. The relation records are converted to operating-log form, and both result sets are
 * merged. Each row gets back the group id sent by the client, the business type service processes
 * the array, and the grid is built from the result. Null is returned for empty input or any
 * exception, and the grid stays null when neither lookup finds anything.
 */
package fendetor.web.fip.generate.action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.itf.fip.opreatinglog.IBusiTypeService;
import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.itf.fip.relation.IFipRelation;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.relation.FipRelationVO;
import nc.vo.fip.service.FipBasicRelationVO;

import fendetor.base.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

/**
 * 根据PKs信息查询凭证信息预览
 */
public class QueryListByPksAction implements ICommonAction {

	public Object doAction(IRequest request) {
		String jsonStr = request.read();
		IJson json = JsonFactory.create();
		Grid grid = null;
		try {
			OperatingLogVO[] olvos = json.fromJson(jsonStr, OperatingLogVO[].class);
			if(olvos==null||olvos.length<=0)
				return null;
			Map<String,String> map = new HashMap<>();
			List<String> list = new ArrayList<>();
			for (OperatingLogVO vo : olvos) {
				// Maps each key to its group id; with duplicate keys the last group id wins, while
				// the key list keeps every entry.
				map.put(vo.getPk_operatinglog(), vo.getGroupid());//记录groupid
				list.add(vo.getPk_operatinglog());
			}
			
			OperatingLogVO[] tempvos = ServiceLocator.find(IOperatingLog.class).queryByPKs(list.toArray(new String[0]));
			FipRelationVO[] fipVos =  ServiceLocator.find(IFipRelation.class).queryByPKs(list.toArray(new String[0]));
			OperatingLogVO[] vos = null;
			if(fipVos != null && fipVos.length>0){
				vos = new OperatingLogVO[fipVos.length];
				for (int i = 0; i < fipVos.length; i++) {
					vos[i] = FipBasicRelationVO.convertFromRelationVO(fipVos[i]).convertToOperatingLogVO();
					// The saga frozen and status values are copied straight from the relation
					// record onto the converted row.
					vos[i].setSaga_frozen(fipVos[i].getSaga_frozen());
					vos[i].setSaga_status(fipVos[i].getSaga_status());
				}
			}
			//合并两种类型数据
			ArrayList<OperatingLogVO> combineList = new ArrayList<>();
			if(tempvos != null && tempvos.length > 0){
				combineList.addAll(Arrays.asList(tempvos));
			}
			if(vos != null && vos.length > 0){
				combineList.addAll(Arrays.asList(vos));
			}
			
			GridOperator oper = new GridOperator("10170410_1017041001");
			if(combineList!=null&&combineList.size()>0){
				OperatingLogVO[] combineVos = new OperatingLogVO[combineList.size()];
				combineList.toArray(combineVos);
				for (OperatingLogVO olvo : combineVos) {//还原groupid
					// Group ids from the request replace whatever the lookups returned, matched by
					// key. A key not present in the request yields null.
					olvo.setGroupid(map.get(olvo.getPk_operatinglog()));
				}
				combineVos = ServiceLocator.find(IBusiTypeService.class).queryByVOs(combineVos);
				grid = oper.toGrid(combineVos);
			}
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
			return null;
		}
		return grid;
	}

}
