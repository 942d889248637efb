/*
 * Saves edits made in a grid of voucher attribute definitions. Rows read from the request are
 * sorted by VO status into add, update and delete lists, packed into one BatchOperateVO and sent
 * to the service's batchSave in a single call. The returned objects are collected in add, update,
 * delete order and converted into the Grid returned to the page; with no rows or no returned
 * objects the result is null.
 */
package fendetor.web.fip.voucherattrcfg.action;

import java.util.ArrayList;
import java.util.List;

import nc.itf.fip.voucherattrcfg.IVoucherAttrCfgService;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.voucherattrcfg.VoucherAttrVO;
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
 * 凭证辅助属性定义保存action
 */
public class VoucherAttrCfgSaveAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		GridConvertor convertor = new GridConvertor();
		GridOperator operator = new GridOperator();
		VoucherAttrVO[] vos = (VoucherAttrVO[]) operator.toVos(request);
		Grid grid = null;
		if (vos != null && vos.length > 0) {
			List<VoucherAttrVO> addVOLst = new ArrayList<VoucherAttrVO>();
			List<VoucherAttrVO> updateVOLst = new ArrayList<VoucherAttrVO>();
			List<VoucherAttrVO> deleteVOLst = new ArrayList<VoucherAttrVO>();
			BatchOperateVO batchVO = new BatchOperateVO();
			for (VoucherAttrVO vo : vos) {
				// Only new rows get the session group set; updated and deleted rows keep the group
				// they arrived with, and rows of any other status go into no list and are not
				// saved.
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
			// An empty list leaves its slot on the batch unset, so for rows NEW, NEW, UPDATED the
			// batch carries two add objects, one update object and no delete array.
			if (addVOLst.size() > 0) {
				batchVO.setAddObjs(addVOLst.toArray(new Object[addVOLst.size()]));
			}
			if (updateVOLst.size() > 0) {
				batchVO.setUpdObjs(updateVOLst.toArray(new Object[updateVOLst.size()]));
			}
			if (deleteVOLst.size() > 0) {
				batchVO.setDelObjs(deleteVOLst.toArray(new Object[deleteVOLst.size()]));
			}
			try {
				IVoucherAttrCfgService service = ServiceLocator
						.find(IVoucherAttrCfgService.class);
				BatchOperateVO resultVO = service.batchSave(batchVO);
				List<VoucherAttrVO> allVOs = new ArrayList<VoucherAttrVO>();
				// Each result array is null-checked before its elements are cast back to
				// VoucherAttrVO.
				if (resultVO.getAddObjs() != null && resultVO.getAddObjs().length > 0) {
					for (Object o : resultVO.getAddObjs()) {
						allVOs.add((VoucherAttrVO) o);
					}
				}
				if (resultVO.getUpdObjs() != null && resultVO.getUpdObjs().length > 0) {
					for (Object o : resultVO.getUpdObjs()) {
						allVOs.add((VoucherAttrVO) o);
					}
				}
				if (resultVO.getDelObjs() != null && resultVO.getDelObjs().length > 0) {
					for (Object o : resultVO.getDelObjs()) {
						allVOs.add((VoucherAttrVO) o);
					}
				}
				if (allVOs.size() > 0) {
					// 拼装返回数据
					grid = convertor.toGrid("10170281_1017028101",
							allVOs.toArray(new VoucherAttrVO[allVOs.size()]));
				}
			} catch (Exception e) {
				ExceptionUtils.wrapException(e);
			}
			return grid;
		}
		return grid;
	}
}
