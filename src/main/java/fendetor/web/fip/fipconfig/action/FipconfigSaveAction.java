/*
 * Saves configuration rows posted from a grid and returns the saved rows as a grid. Rows are read
 * from the request and sent as updates in one batch to the configuration service. The update
 * objects the service returns are then converted back into a grid with a fixed template id. Null
 * is returned when the request holds no rows or when the service returns no updated rows.
 */
package fendetor.web.fip.fipconfig.action;

import java.util.ArrayList;
import java.util.List;

import nc.itf.fip.config.IFipConfig;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.config.ConfigVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.convert.pattern.GridConvertor;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

public class FipconfigSaveAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		GridConvertor convertor = new GridConvertor();
		GridOperator operator = new GridOperator();

		ConfigVO[] vos = (ConfigVO[]) operator.toVos(request);
		Grid grid = null;
		// An empty or missing row set returns null before the service is looked up.
		if(vos==null||vos.length<=0)return grid;

		List<ConfigVO> updateVOLst = new ArrayList<ConfigVO>();
		BatchOperateVO batchVO = new BatchOperateVO();
		// Every row is sent as an update; no inserts or deletes are built.
		for(ConfigVO vo:vos){
			updateVOLst.add(vo);
		}
		if (updateVOLst.size() > 0) {
			batchVO.setUpdObjs(updateVOLst.toArray(new Object[updateVOLst.size()]));
		}
		try {
			IFipConfig service = ServiceLocator.find(IFipConfig.class);
			BatchOperateVO resultVO = service.batchSave(batchVO);
			List<ConfigVO> allVOs = new ArrayList<ConfigVO>();
			// Only the update array of the batch result is read; anything else in the result is
			// ignored.
			if(resultVO.getUpdObjs()!=null && resultVO.getUpdObjs().length>0){
				for(Object o : resultVO.getUpdObjs()){
					allVOs.add((ConfigVO)o);
				}
			}	
			// When nothing came back, no grid is built and the caller gets null.
			if(allVOs.size()>0){
				grid = convertor.toGrid("10170400_1017040001", allVOs.toArray(new ConfigVO[allVOs.size()]));
			}
		} catch (Exception e) {
			// If the save throws, grid is still null at this point.
			ExceptionUtils.wrapException(e);
		}

		return grid;
	}

}
