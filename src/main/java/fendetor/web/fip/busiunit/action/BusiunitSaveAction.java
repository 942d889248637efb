/*
 * Saves edited org-rule grid rows in a single batch call and returns the saved rows as a grid.
 * Rows from the request are stamped with the session's group, sorted by row status into add,
 * update and delete lists, sent to the org-rule service, and the returned objects are merged into
 * one grid.
 */
package fendetor.web.fip.busiunit.action;

import java.util.ArrayList;
import java.util.List;

import nc.itf.fip.orgrule.IOrgRuleService;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.orgrule.OrgRuleVO;
import nc.vo.pub.VOStatus;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.convert.pattern.GridConvertor;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

public class BusiunitSaveAction implements ICommonAction {
	
	public Object doAction(IRequest request) {
		//grid转换器
		GridConvertor convertor = new GridConvertor();
		
		GridOperator operator = new GridOperator();
		
		// Each row carries a VOStatus telling whether it was added, edited or deleted on the page.
		OrgRuleVO[] vos = (OrgRuleVO[])operator.toVos(request);
		
		// Every saved row is assigned the current session's group, overwriting any group sent by
		// the client.
		String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
		
		Grid grid= null;
		if(vos != null && vos.length > 0){
			List<OrgRuleVO> addVOLst = new ArrayList<OrgRuleVO>();
			List<OrgRuleVO> updateVOLst = new ArrayList<OrgRuleVO>();
			List<OrgRuleVO> deleteVOLst = new ArrayList<OrgRuleVO>();
			
			BatchOperateVO batchVO = new BatchOperateVO();
			for (OrgRuleVO vo : vos) {
				vo.setPk_group(pk_group);
				//新增行操作
				if(vo.getStatus()==VOStatus.NEW){
					addVOLst.add(vo);
				}
				//修改行操作
			    if(vo.getStatus()==VOStatus.UPDATED){
			    	//点击复制之后，添加到添加vos
			    	if(StringUtils.isEmpty(vo.getPk_orgrule())){
			    		addVOLst.add(vo);
			    	}else{
			    		updateVOLst.add(vo);
			    	}
					
				}
			    //删除行操作
			    if(vo.getStatus()==VOStatus.DELETED){
					deleteVOLst.add(vo);
				}
			}
			// An operation list is set on the batch only when it has rows; otherwise that part of
			// the batch is left unset.
			if(addVOLst.size()>0){
				batchVO.setAddObjs(addVOLst.toArray(new Object[addVOLst.size()]));
			}
			if(updateVOLst.size()>0){
				batchVO.setUpdObjs(updateVOLst.toArray(new Object[updateVOLst.size()]));
			}
			if(deleteVOLst.size()>0){
				batchVO.setDelObjs(deleteVOLst.toArray(new Object[deleteVOLst.size()]));
			}
			try {
				// Adds, updates and deletes all go through one batchSave call.
				IOrgRuleService service=ServiceLocator.find(IOrgRuleService.class);
				//新增、修改、删除 调用同一个保存方法
				BatchOperateVO resultVO= service.batchSave(batchVO);
				// Result order is added rows, then updated rows, then deleted rows, each group
				// null-checked because the service may leave it unset.
				List<OrgRuleVO> allVOs = new ArrayList<OrgRuleVO>();
				
				if(resultVO.getAddObjs() != null && resultVO.getAddObjs().length > 0){
					for(Object o:resultVO.getAddObjs()){
						allVOs.add((OrgRuleVO) o);
					}
				}
				if(resultVO.getUpdObjs() != null && resultVO.getUpdObjs().length > 0){
					for(Object o:resultVO.getUpdObjs()){
						allVOs.add((OrgRuleVO) o);
					}
				}
				if(resultVO.getDelObjs() != null && resultVO.getDelObjs().length > 0){
					for(Object o:resultVO.getDelObjs()){
						allVOs.add((OrgRuleVO) o);
					}
				}
				grid = convertor.toGrid("10170402_1017040201", allVOs.toArray(new OrgRuleVO[allVOs.size()]));	
			} catch (Exception e) {
				// After wrapping an exception, grid may still be null.
				ExceptionUtils.wrapException(e);
			}
			return grid;
		}
		// With no rows in the request nothing is saved and null is returned.
		return grid;
	}
}
