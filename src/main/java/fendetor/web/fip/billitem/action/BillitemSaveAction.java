/*
 * Saves edited bill item rows from a grid. The request rows become BillItemVOs, which are sorted
 * by row status into one BatchOperateVO. IFipBillItemService.batchSave stores them in a single
 * call, and the saved objects go back to the client as a grid. The response is null when the
 * request has no rows or the save returns no objects.
 */
package fendetor.web.fip.billitem.action;

import java.util.ArrayList;
import java.util.List;

import nc.itf.fip.billitem.IFipBillItemService;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.billitem.BillItemVO;
import nc.vo.pub.VOStatus;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.convert.pattern.GridConvertor;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

/**
 * 保存自定义项信息
 */
public class BillitemSaveAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		// 第一步，实例化工具类
		GridConvertor convertor = new GridConvertor();
		GridOperator operator = new GridOperator();
		// 第二步，数据转换
		BillItemVO[] vos = (BillItemVO[]) operator.toVos(request);
		Grid grid = null;
		if (vos != null && vos.length > 0) {
			List<BillItemVO> addVOLst = new ArrayList<BillItemVO>();
			List<BillItemVO> updateVOLst = new ArrayList<BillItemVO>();
			List<BillItemVO> deleteVOLst = new ArrayList<BillItemVO>();
			BatchOperateVO batchVO = new BatchOperateVO();
			// Rows are routed only by the statuses NEW, UPDATED and DELETED, so a row with any
			// other status, such as an unchanged one, is not sent to the service.
			for (BillItemVO vo : vos) {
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
			// An empty group leaves its slot in the batch unset rather than filling it with an
			// empty array.
			if (addVOLst.size() > 0) {
				batchVO.setAddObjs(addVOLst.toArray(new Object[addVOLst
						.size()]));
			}
			if (updateVOLst.size() > 0) {
				batchVO.setUpdObjs(updateVOLst.toArray(new Object[updateVOLst
						.size()]));
			}
			if (deleteVOLst.size() > 0) {
				batchVO.setDelObjs(deleteVOLst.toArray(new Object[deleteVOLst
						.size()]));
			}

			try {
				// 第三步，调用NC的服务
				IFipBillItemService service = ServiceLocator
						.find(IFipBillItemService.class);
				BatchOperateVO resultVO = service.batchSave(batchVO);

				// Saved objects are gathered as added, then updated, then deleted, and the grid
				// rows follow that order.
				List<BillItemVO> allVOs = new ArrayList<BillItemVO>();
				if (resultVO.getAddObjs() != null
						&& resultVO.getAddObjs().length > 0) {
					for (Object o : resultVO.getAddObjs()) {
						allVOs.add((BillItemVO) o);
					}
				}
				if (resultVO.getUpdObjs() != null
						&& resultVO.getUpdObjs().length > 0) {
					for (Object o : resultVO.getUpdObjs()) {
						allVOs.add((BillItemVO) o);
					}
				}
				if (resultVO.getDelObjs() != null
						&& resultVO.getDelObjs().length > 0) {
					for (Object o : resultVO.getDelObjs()) {
						allVOs.add((BillItemVO) o);
					}
				}

				// 第四步，结果转换
				if (allVOs.size() > 0) {
					grid = convertor.toGrid("10170280_1017028001",
							allVOs.toArray(new BillItemVO[allVOs.size()]));
				}
			} catch (Exception e) {
				// Exceptions from the service lookup, the save or the conversion go to
				// ExceptionUtils.wrapException; if that call returns, grid keeps its null value.
				ExceptionUtils.wrapException(e);
			}
		}

		return grid;
	}

}
