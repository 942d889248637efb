/*
 * Saves the edited rows of the bill-mapping grid. The request grid is converted to BillMappingVOs,
 * and each VO is sorted by row status into add, update and delete lists. These are sent in one
 * BatchOperateVO to batchSave. The objects returned are converted into a grid under the fixed page
 * code used below. Null is returned when nothing was posted, nothing came back, or the save
 * failed.
 */
package fendetor.web.fip.billmapping.action;

import java.util.ArrayList;
import java.util.List;

import nc.itf.fip.billmapping.IFipBillMappingService;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.billmapping.BillMappingVO;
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
 * <p> 业务单据凭证模板属性对照-保存</p>
 */
public class BillmappingSaveAction implements ICommonAction {


	@Override
	public Object doAction(IRequest request) {
		GridConvertor convertor = new GridConvertor();
		GridOperator operator = new GridOperator();
		@SuppressWarnings("rawtypes")
		BillMappingVO[] vos = (BillMappingVO[]) operator.toVos(request);
		Grid grid = null;
		if (null != vos && vos.length > 0) {
			List<BillMappingVO> addVOLst = new ArrayList<BillMappingVO>();
			List<BillMappingVO> updateVOLst = new ArrayList<BillMappingVO>();
			List<BillMappingVO> deleteVOLst = new ArrayList<BillMappingVO>();
			BatchOperateVO batchVO = new BatchOperateVO();
			for (@SuppressWarnings("rawtypes")
			BillMappingVO vo : vos) {
				// Only new rows get the session group stamped before saving. Rows with any status
				// other than NEW, UPDATED or DELETED fall into no list and are not sent.
				if (vo.getStatus() == VOStatus.NEW) {
					vo.setPk_group(SessionContext.getInstance().getClientInfo().getPk_group());
					addVOLst.add(vo);
				}
				if (vo.getStatus() == VOStatus.UPDATED) {
					updateVOLst.add(vo);
				}
				if (vo.getStatus() == VOStatus.DELETED) {
					deleteVOLst.add(vo);
				}
			}
			// Each array is set only when its list is non-empty, so an unused category stays unset
			// on batchVO rather than becoming an empty array.
			if (addVOLst.size() > 0) {
				Object[] addObjs = new Object[addVOLst.size()];
				addVOLst.toArray(addObjs);
				batchVO.setAddObjs(addObjs);
			}
			if (updateVOLst.size() > 0) {
				Object[] updObjs = new Object[updateVOLst.size()];
				updateVOLst.toArray(updObjs);
				batchVO.setUpdObjs(updObjs);
			}
			if (deleteVOLst.size() > 0) {
				Object[] delObjs = new Object[deleteVOLst.size()];
				deleteVOLst.toArray(delObjs);
				batchVO.setDelObjs(delObjs);
			}
			try {
				IFipBillMappingService service =  ServiceLocator.find(IFipBillMappingService.class);
				// The returned batch replaces the local one. Its rows are appended in the order
				// add, update, delete, for example 2 adds and 1 update give 3 grid rows.
				batchVO = service.batchSave(batchVO);
				List<BillMappingVO> allVOs = new ArrayList<BillMappingVO>();
				if (batchVO.getAddObjs() != null && batchVO.getAddObjs().length > 0) {
					for (Object o : batchVO.getAddObjs()) {
						allVOs.add((BillMappingVO) o);
					}
				}
				if (batchVO.getUpdObjs() != null && batchVO.getUpdObjs().length > 0) {
					for (Object o : batchVO.getUpdObjs()) {
						allVOs.add((BillMappingVO) o);
					}
				}
				if (batchVO.getDelObjs() != null && batchVO.getDelObjs().length > 0) {
					for (Object o : batchVO.getDelObjs()) {
						allVOs.add((BillMappingVO) o);
					}
				}
				if (allVOs.size() > 0) {
					grid = convertor.toGrid("10170291_1017029101", allVOs.toArray(new BillMappingVO[allVOs.size()]));
				}
			} catch (Exception e) {
				// Grid creation is the last step of the try block, so after an exception grid
				// stays null unless wrapException throws.
				ExceptionUtils.wrapException(e);
			}
		}
		return grid;
	}
}
