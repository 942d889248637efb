/*
 * Saves edited bill factor rows. The rows are read from the request grid and stamped with the
 * session's group. They are split by status into add, update and delete lists and sent in one
 * batch save. Every VO returned is converted back into a grid that carries a fixed page id.
 */
package fendetor.web.fip.billfactor.action;

import java.util.ArrayList;
import java.util.List;

import nc.itf.fip.billfactor.IFipBillFactorService;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.billfactor.BillFactorVO;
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
 * 编辑态保存数据
 */
public class BillFactorInsertAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		GridConvertor convertor = new GridConvertor();
		GridOperator operator = new GridOperator();
		BillFactorVO[] billFactorVOs = (BillFactorVO[]) operator.toVos(request);
		// The group comes from the current session's client info, not from the request.
		String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
		Grid grid = null;
		if (billFactorVOs != null && billFactorVOs.length > 0) {

			List<BillFactorVO> addVOLst = new ArrayList<BillFactorVO>();
			List<BillFactorVO> updateVOLst = new ArrayList<BillFactorVO>();
			List<BillFactorVO> deleteVOLst = new ArrayList<BillFactorVO>();
			BatchOperateVO batchVO = new BatchOperateVO();
			// 分配VO的修改、删除、增加
			for (BillFactorVO vo : billFactorVOs) {
				// Every incoming row, deleted ones included, gets the session group, overwriting
				// any group the client sent.
				vo.setPk_group(pk_group);
				// Rows whose status is not NEW, UPDATED or DELETED are left out of the batch.
				if (vo.getStatus() == VOStatus.NEW) {
					addVOLst.add(vo);
				}
				if (vo.getStatus() == VOStatus.UPDATED) {
					updateVOLst.add(vo);
				}
				if (vo.getStatus() == VOStatus.DELETED) {
					deleteVOLst.add(vo);
				}
			}
			// Each category is set on the batch only when it has rows.
			if (addVOLst.size() > 0)
				batchVO.setAddObjs(addVOLst.toArray(new Object[addVOLst.size()]));
			if (updateVOLst.size() > 0)
				batchVO.setUpdObjs(updateVOLst.toArray(new Object[updateVOLst.size()]));
			if (deleteVOLst.size() > 0)
				batchVO.setDelObjs(deleteVOLst.toArray(new Object[deleteVOLst.size()]));
			try {
				IFipBillFactorService service = ServiceLocator.find(IFipBillFactorService.class);
				BatchOperateVO resultVO = service.batchSave(batchVO);

				// 将返回的数据放入List集合中
				List<BillFactorVO> allVOs = new ArrayList<BillFactorVO>();

				// Returned rows are regrouped as added, then updated, then deleted, whatever order
				// they were sent in.
				if (resultVO.getAddObjs() != null && resultVO.getAddObjs().length > 0) {
					for (Object o : resultVO.getAddObjs()) {
						allVOs.add((BillFactorVO) o);
					}
				}
				if (resultVO.getUpdObjs() != null && resultVO.getUpdObjs().length > 0) {
					for (Object o : resultVO.getUpdObjs()) {
						allVOs.add((BillFactorVO) o);
					}
				}
				if (resultVO.getDelObjs() != null && resultVO.getDelObjs().length > 0) {
					for (Object o : resultVO.getDelObjs()) {
						allVOs.add((BillFactorVO) o);
					}
				}				
				// The list is converted even when it is empty, and the grid is then given the same
				// page id as its template.
				grid = convertor.toGrid("10170204_10170204", allVOs.toArray(new BillFactorVO[allVOs.size()]));
				grid.setPageid("10170204_10170204");
			} catch (Exception e) {

				ExceptionUtils.wrapException(e);
			}
		}
		return grid;
	}
}
