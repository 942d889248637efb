/*
 * Builds a preview of the vouchers that would be generated from source bills. The request JSON map
 * supplies the source bill type and a "messagevo" list, and that list's first entry gives the
 * pk_group. The interface service turns these into a map holding the target bill types and a
 * two-dimensional FipMessageVO array. The preview service converts that array into voucher
 * objects. Each voucher is wrapped as a VoucherMDVO, blank system names are filled by one batch
 * lookup, and the rows are rendered in a grid whose amount columns get precision per accounting
 * book. Empty input or an empty result at any stage yields null.
 */
package fendetor.web.fip.generate.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.bs.logging.Logger;
import nc.itf.fip.opreatinglog.IFipInterfaceService;
import nc.itf.fip.opreatinglog.IPreviewDesBillService;
import nc.vo.fip.service.FipMessageVO;
import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.jcom.lang.StringUtil;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;

import fendetor.base.exception.ExceptionUtils;
import fendetor.commons.collections.CollectionUtils;
import fendetor.commons.lang.ArrayUtils;
import fendetor.dto.gl.lightgl.VoucherMDVO;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.convert.precision.GridPrecisionOperator;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.model.GridModel;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;
import fendetor.pubitf.gl.lightgl.voucher.IVoucherWebQryService;

public class PreviewDesBillAction implements ICommonAction {

	/**
	 * These keys are shared by the request map and the map returned by getPreviewVocherService.
	 * "messagevo" names a list of maps in the request but a FipMessageVO[][] in the returned map.
	 */
	private static String MESSAGEVO = "messagevo";
	private static String DESBILLTYPE = "desbilltype";
	private static String SRCBILLTYPE = "srcbilltype";
	private static String PK_GROUP = "pk_group";

	@SuppressWarnings("unchecked")
	@Override
	public Object doAction(IRequest request) {
		String jsonStr = request.read();
		IJson json = JsonFactory.create();
		Grid grid = null;
		try {
			Map<String, Object> map = json.fromJson(jsonStr, Map.class);
			if (map == null || map.size() <= 0)
				return null;
			List<Map<String, Object>> list = (List<Map<String, Object>>) map
					.get(MESSAGEVO);
			if (list == null || list.size() <= 0)
				return null;
			Map<String, Object> dataMap = ServiceLocator
					.find(IFipInterfaceService.class)
					.getPreviewVocherService((String) list.get(0)
							.get(PK_GROUP), (String) map.get(SRCBILLTYPE), map);
			if (dataMap == null || dataMap.size() <= 0)
				return null;
			List<String> desbilltype = (List<String>) dataMap
					.get(DESBILLTYPE);
			FipMessageVO[][] vos = (FipMessageVO[][]) dataMap
					.get(MESSAGEVO);

			// Both a non-empty message array and at least one target bill type are needed. More
			// than one type is rejected below, since previewDesBill takes a single type.
			if (!ArrayUtils.isNotEmpty(vos)||(!CollectionUtils.isNotEmpty(desbilltype)))
				return null;
			if (desbilltype.size() > 1) {
				// 数据错误，同一请求中不会存在多个目标类型
				throw new BusinessException(
						NCLangRes4VoTransl.getNCLangRes().getStrByID(
								"10170410", "1101704100019")/*
															 * @res
															 * "数据异常，同一请求中不会存在多个目标类型！"
															 */);
			}

			IPreviewDesBillService service = ServiceLocator
					.find(IPreviewDesBillService.class);
			Object[] voucherVOs = service.previewDesBill(vos,
					desbilltype.get(0));
			if (!ArrayUtils.isNotEmpty(voucherVOs))
				return null;

			// 处理联查预览界面以及预览界面系统编码名称以及其他信息
			List<VoucherMDVO> mdVOList = new ArrayList<>();
			// Collects, without duplicates, the system keys of vouchers whose system name is blank
			// after trimming. The names are then fetched in one call rather than one call per
			// voucher.
			Set<String> systemcodes = new HashSet<>();
			for (Object voucherVO : voucherVOs) {
				VoucherVO voucher = (VoucherVO) voucherVO;
				VoucherMDVO mdVO = new VoucherMDVO(voucher, true);
				if (StringUtil.isEmptyWithTrim(mdVO.getSystemname()))
					systemcodes.add(mdVO.getPk_system());
				// Every preview row gets an empty-string voucher key, whatever the converted
				// voucher carried.
				mdVO.setPk_voucher("");
				mdVOList.add(mdVO);
			}

			if (systemcodes.size() > 0) {
				Map<String, String> systemNames = ServiceLocator.find(
						IVoucherWebQryService.class).getSystemNames(
						systemcodes.toArray(new String[0]));
				// Only rows whose name is still blank are filled. A system key absent from the
				// returned map leaves the name null.
				for (VoucherMDVO voucherMDVO : mdVOList) {
					if (StringUtil.isEmptyWithTrim(voucherMDVO.getSystemname()))
						voucherMDVO.setSystemname(systemNames.get(voucherMDVO
								.getPk_system()));
				}
			}
			// The session app code is set before the grid is built from the list template. Both
			// codes are used as given.
			SessionContext.getInstance().setAppcode(
					"20020PREPA");
			GridOperator oper = new GridOperator(
					"20021005list");
			grid = oper.toGrid(mdVOList.toArray(new VoucherMDVO[0]));
			// Precision is applied to the grid already built from the same VoucherMDVO list.
			processListGridScale(grid,mdVOList.toArray(new VoucherMDVO[0]));
			Row[] rows = grid.getModel().getRows();
			// For each row, the pk_system cell shows the system name as its display text, and
			// adjustperiod takes the period value. Cells absent from the template are skipped.
			for (Row row : rows) {
				Cell systemname = row.getCell("systemname");
				Cell pk_system = row.getCell("pk_system");
				Cell period = row.getCell("period");
				Cell adjustperiod = row.getCell("adjustperiod");
				if (systemname != null && pk_system != null) {
					pk_system.setDisplay((String) systemname.getValue());
				}
				if (adjustperiod != null && period != null) {
					adjustperiod.setValue(period.getValue());
				}
			}

		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
			return null;
		}
		return grid;
	}

	/***
	 * 
	 * <p>
	 * 
	 * 功能描述：联查预览时的精度处理方法
	 * 
	 * </p>
	 */
	public void processListGridScale(Grid grid, VoucherMDVO[] vos) {
		// Precision is set per grid row index. A row whose pk_accountingbook has no entry in the
		// scale map gets a fixed scale of 8 for totalcredit and totaldebit; otherwise it uses the
		// currency found for that book. The group and global total columns get standard precision
		// for the whole grid. processPrecision applies all of it at the end.
		if (null == vos || vos.length == 0)
			return;
		Map<String, Object> scaleInfo = getScaleInfo(vos);
		GridPrecisionOperator operator = new GridPrecisionOperator(grid);
		GridModel model = grid.getModel();
		int i = 0;
		for (Row row : model.getRows()) {
			String pk_accountingbook = (String) row
					.getCell("pk_accountingbook").getValue();
			if (scaleInfo.get(pk_accountingbook) == null) {
				operator.addFixScalePrecision("totalcredit",
						i, 8);
				operator.addFixScalePrecision("totaldebit",
						i, 8);
			} else {
				operator.addCurrencyMnyPrecision("totalcredit",
						i, (String) scaleInfo.get(pk_accountingbook));
				operator.addCurrencyMnyPrecision("totaldebit",
						i, (String) scaleInfo.get(pk_accountingbook));
			}
			i++;
		}
		operator.addGroupStdMnyPrecision("totaldebitgroup");
		operator.addGroupStdMnyPrecision("totalcreditgroup");
		operator.addGlobalStdMnyPrecision("totaldebitglobal");
		operator.addGlobalStdMnyPrecision("totalcreditglobal");
		operator.processPrecision();
	}

	/**
	 * A failure is logged and passed to ExceptionUtils.wrapException. If control returns, the
	 * empty map makes every row fall back to the fixed scale of 8.
	 */
	private Map<String, Object> getScaleInfo(VoucherMDVO[] mdvos) {
		try {
			return ServiceLocator.find(IVoucherWebQryService.class)
					.getScaleInfo(mdvos);
		} catch (Exception e) {
			Logger.error(e.getMessage());
			ExceptionUtils.wrapException(e);
		}
		return new HashMap<>();
	}

}
