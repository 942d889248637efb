/*
 * Saves edited entity attribute config rows. The rows are read from the request grid, split by VO
 * status into add, update and delete lists, and sent in one batch save. Every VO the service
 * returns is turned back into a grid.
 */
package fendetor.web.fip.attconfig.action;

import java.util.ArrayList;
import java.util.List;

import nc.itf.fip.attconfig.IFipEntityAttConfig;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.attconfig.EntityAttributeConfigVO;
import nc.vo.pub.VOStatus;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.convert.pattern.GridConvertor;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

public class AttconfigSaveAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		GridConvertor convertor = new GridConvertor();
		GridOperator operator = new GridOperator();
		// The cast assumes the request grid carries EntityAttributeConfigVO rows.
		EntityAttributeConfigVO[] vos = (EntityAttributeConfigVO[]) operator.toVos(request);
		Grid grid = null;
		// Null or empty input skips the service call and returns a null grid.
		if (vos != null && vos.length > 0) {
			List<EntityAttributeConfigVO> addVOLst = new ArrayList<EntityAttributeConfigVO>();
			List<EntityAttributeConfigVO> updateVOLst = new ArrayList<EntityAttributeConfigVO>();
			List<EntityAttributeConfigVO> deleteVOLst = new ArrayList<EntityAttributeConfigVO>();
			BatchOperateVO batchVO = new BatchOperateVO();
			// 分配VO的修改、删除、增加
			for (EntityAttributeConfigVO vo : vos) {
				// Rows with any other status, such as unchanged ones, are left out of the batch.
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
			// A category is set on the batch only when it has rows, so empty kinds stay unset.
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
				IFipEntityAttConfig service = ServiceLocator.find(IFipEntityAttConfig.class);
				// All three kinds go through this one service call.
				BatchOperateVO resultVO = service.batchSave(batchVO);

				// 将返回的数据放入List集合中
				List<EntityAttributeConfigVO> allVOs = new ArrayList<EntityAttributeConfigVO>();

				// Results are gathered as added, then updated, then deleted rows. Input [updated
				// A, new B] comes back as [B, A] when both are returned.
				if (resultVO.getAddObjs() != null && resultVO.getAddObjs().length > 0) {
					for (Object o : resultVO.getAddObjs()) {
						allVOs.add((EntityAttributeConfigVO) o);
					}
				}
				if (resultVO.getUpdObjs() != null && resultVO.getUpdObjs().length > 0) {
					for (Object o : resultVO.getUpdObjs()) {
						allVOs.add((EntityAttributeConfigVO) o);
					}
				}
				if (resultVO.getDelObjs() != null && resultVO.getDelObjs().length > 0) {
					for (Object o : resultVO.getDelObjs()) {
						allVOs.add((EntityAttributeConfigVO) o);
					}
				}
				// If the service returns no rows, the grid stays null instead of becoming an empty
				// grid.
				if (allVOs.size() > 0) {
					grid = convertor.toGrid("10170280_1017028001",
							allVOs.toArray(new EntityAttributeConfigVO[allVOs.size()]));
				}
			} catch (Exception e) {

				ExceptionUtils.wrapException(e);
			}
		}
		return grid;
	}
}
