/*
 * Saves edited impact-factor rows from a grid. Each record gets the session group and is sorted by
 * row status into add, update and delete lists. The lists go to the impact-factor service in one
 * batch, and the returned records are converted back into a grid for the client.
 */
package fendetor.web.fip.impacfactor.action;

import java.util.ArrayList;
import java.util.List;

import nc.itf.fip.impacfactor.IImpacFactorService;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.impacfactor.ImpacFactorVO;
import nc.vo.pub.VOStatus;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.convert.pattern.GridConvertor;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

/**
 * 
 * 分析因素维护保存
 *
 */
public class ImpacfactorSaveAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		GridConvertor convertor = new GridConvertor();
		GridOperator operator = new GridOperator();
		ImpacFactorVO[] vos = (ImpacFactorVO[]) operator.toVos(request);
		String pk_group=SessionContext.getInstance().getClientInfo().getPk_group();
		Grid grid=null;
		// With no rows the service is not called and null is returned.
		if(vos!=null&&vos.length>0){
			List<ImpacFactorVO> addVOLst = new ArrayList<ImpacFactorVO>();
			List<ImpacFactorVO> updateVOLst = new ArrayList<ImpacFactorVO>();
			List<ImpacFactorVO> deleteVOLst = new ArrayList<ImpacFactorVO>();
			BatchOperateVO batchVO = new BatchOperateVO();
			for (ImpacFactorVO vo : vos) {
				vo.setPk_group(pk_group);
				// Records with any other status are left out of the batch.
				if(vo.getStatus()==VOStatus.NEW){
					addVOLst.add(vo);
				}
				if(vo.getStatus()==VOStatus.UPDATED){
					updateVOLst.add(vo);
				}
				if(vo.getStatus()==VOStatus.DELETED){
					deleteVOLst.add(vo);
				}
			}
			// A list is put into the batch only when non-empty, so unused slots stay unset.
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
				IImpacFactorService service = ServiceLocator.find(IImpacFactorService.class);
				BatchOperateVO resultVO=service.batchSaveImpacFactor(batchVO);
				// Returned records are joined in the order added, updated, deleted, and each
				// returned object is cast to ImpacFactorVO.
				List<ImpacFactorVO> allVOs = new ArrayList<ImpacFactorVO>();
				if(resultVO.getAddObjs()!=null&&resultVO.getAddObjs().length>0){
					for(Object o: resultVO.getAddObjs()){
						allVOs.add((ImpacFactorVO)o);
					}
				}
				if(resultVO.getUpdObjs()!=null&&resultVO.getUpdObjs().length>0){
					for(Object o: resultVO.getUpdObjs()){
						allVOs.add((ImpacFactorVO)o);
					}
				}
				if(resultVO.getDelObjs()!=null&&resultVO.getDelObjs().length>0){
					for(Object o: resultVO.getDelObjs()){
						allVOs.add((ImpacFactorVO)o);
					}
				}
				grid = convertor.toGrid("10170202_10170202", allVOs.toArray(new ImpacFactorVO[allVOs.size()]));
				return grid;
			} catch (Exception e) {
				// A failure from lookup, save or conversion goes to wrapException; if that call
				// returns, the method falls through and returns null.
				ExceptionUtils.wrapException(e);
			}
		}
		return grid;
	}
 
}
