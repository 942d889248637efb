/*
 * Saves a batch of edited mapping lists sent as JSON. Each DocViewListVO gets the session group,
 * loses its deleted child rows, has its factor values normalised and its blank view names cleared.
 * It is then sorted by status into add, update and delete arrays for a single batchSave call. For
 * callRange "change" the first saved row becomes a detail grid; otherwise the list page is
 * refreshed for the last row's org and the first row's org type.
 */
package fendetor.web.fip.docview.action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nc.itf.fip.docview.IDocViewListService;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.docview.DocViewListVO;
import nc.vo.fip.docview.DocViewVO;
import nc.vo.fip.docview.SrcDocGroupVO;
import nc.vo.ml.LanguageVO;
import nc.vo.ml.MultiLangContext;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;
import nc.vo.pub.VOStatus;

import fendetor.commons.lang.ArrayUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.dto.fip.docview.DocViewParamDTO;
import fendetor.dto.fip.docview.DocViewParamVO;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;

public class DocViewBatchSaveAction implements ICommonAction {
	/**
	 * Compared with the request's callRange, which is turned from null into an empty string first
	 * so this equals check answers false.
	 */
	public static String OPT_CHANGE = "change";

	@Override
	public Object doAction(IRequest request) {
		String parameter = request.read();
		IJson json = JsonFactory.create();
		DocViewParamDTO param = json.fromJson(parameter, DocViewParamDTO.class);
		String pagecode = param.getPagecode();
		String callRange = param.getCallRange() == null ? "" : param.getCallRange();
		DocViewParamVO[] params = param.getObjs();
		String desdocid = param.getDesdocid();
		String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
		BatchOperateVO operateVO = new BatchOperateVO();
		List<DocViewListVO> addObjs = new ArrayList<>();
		List<DocViewListVO> delObjs = new ArrayList<>();
		List<DocViewListVO> updObjs = new ArrayList<>();
		String pk_org = "";
		for (DocViewParamVO vo : params) {
			DocViewListVO docViewListVO = vo.getDocViewListVO();
			docViewListVO.setPk_group(pk_group);
			// A null or blank org type is stored as "~", so the saved record never carries null or
			// whitespace here.
			docViewListVO.setOrgtype(
					docViewListVO.getOrgtype() == null || docViewListVO.getOrgtype().trim().isEmpty() ? "~"
							: docViewListVO.getOrgtype());
			List<DocViewVO> docViewVOs = filterVOs(vo.getDocViewListVO().getClassviews());
			List<SrcDocGroupVO> srcDocGroupVOs = filterVOs(vo.getDocViewListVO().getSrcdocgroup());
			if (docViewVOs != null && !docViewVOs.isEmpty()) {
				for (DocViewVO dv : docViewVOs) {
					// j runs from 1 to 9 and pairs factorvalueN with the N-th remaining source
					// group, so factorvalue3 uses srcDocGroupVOs.get(2). When there are fewer
					// groups than that, srcDoc stays null.
					for (int j = 1; j < 10; j++) {
						SrcDocGroupVO srcDoc = null;
						if (srcDocGroupVOs != null && !srcDocGroupVOs.isEmpty() &&
								srcDocGroupVOs.size() > j-1 &&
								srcDocGroupVOs.get(j - 1) != null) {
							srcDoc = srcDocGroupVOs.get(j - 1);
						}
						// Empty strings become null. Otherwise, for the one fixed source document
						// id, the text "true" is stored as Y and any other value, null included,
						// is stored as N.
						if ("".equals(dv.getAttributeValue("factorvalue" + j))) {
							dv.setAttributeValue("factorvalue" + j, null);
						} else if(srcDoc != null && 
								"BS000010000100001032".equals(srcDoc.getPk_srcdocid())){
							dv.setAttributeValue("factorvalue" + j, "true".equals(dv.getAttributeValue("factorvalue" + j))?"Y":"N");
						}
					}
				}
				// The filtered lists replace the original arrays, so child rows marked deleted
				// never reach the service; an empty result is stored as null.
				docViewListVO.setClassviews(docViewVOs.toArray(new DocViewVO[0]));
			} else {
				docViewListVO.setClassviews(null);
			}
			if (srcDocGroupVOs != null && !srcDocGroupVOs.isEmpty()) {
				docViewListVO.setSrcdocgroup(srcDocGroupVOs.toArray(new SrcDocGroupVO[0]));
			} else {
				docViewListVO.setSrcdocgroup(null);
			}
			// 这里前台会传入 默认的 行名称 默认它合法 这里去掉
			this.setViewNameNull(docViewListVO);
			// This is overwritten on each pass, so the refresh below uses the org of the last row.
			pk_org = docViewListVO.getPk_org();
			switch (docViewListVO.getStatus()) {
			case VOStatus.UPDATED:
				updObjs.add(docViewListVO);
				break;
			case VOStatus.NEW:
				addObjs.add(docViewListVO);
				break;
			case VOStatus.DELETED:
				delObjs.add(docViewListVO);
				break;
			default:
			}
		}
		operateVO.setAddObjs(addObjs.toArray(new DocViewListVO[0]));
		operateVO.setUpdObjs(updObjs.toArray(new DocViewListVO[0]));
		operateVO.setDelObjs(delObjs.toArray(new DocViewListVO[0]));
		try {
			BatchOperateVO batchVO = ServiceLocator.find(IDocViewListService.class).batchSave(operateVO);
			if (OPT_CHANGE.equals(callRange)) {
				// If both added and updated rows come back, the first updated row wins over the
				// first added one.
				DocViewListVO[] adds = batchVO.getAddObjs() == null ? null : (DocViewListVO[]) batchVO.getAddObjs();
				DocViewListVO[] ups = batchVO.getUpdObjs() == null ? null : (DocViewListVO[]) batchVO.getUpdObjs();
				DocViewListVO returnVO = null;
				if (adds != null && adds.length > 0) {
					returnVO = adds[0];
				}
				if (ups != null && ups.length > 0) {
					returnVO = ups[0];
				}
				if (returnVO != null) {
					Collection<DocViewListVO> viewListVOs = new ArrayList<DocViewListVO>();
					viewListVOs.add(returnVO);
					return DocViewGridConvertUtil.toGridForDocView(viewListVOs, desdocid, "fip_docview_b");
				} else {
					return null;
				}
			} else {
				// The org type comes from the first input row, which already had a blank value
				// replaced by "~" above.
				return DocViewRefreshAction.refresh(pk_org, pagecode, desdocid, null, null,
						params[0].getDocViewListVO().getOrgtype());
			}
		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

	/**
	 * Clears each view name field that holds only blank text, one field per enabled language:
	 * sequence 1 uses viewname, sequence 2 uses viewname2, and so on.
	 */
	private void setViewNameNull(DocViewListVO docViewListVO) {
		if (docViewListVO == null) {
			return;
		}
		LanguageVO[] enableLangVOs = MultiLangContext.getInstance().getEnableLangVOs();
		if (ArrayUtils.isNotEmpty(enableLangVOs)) {
			for (LanguageVO lang : enableLangVOs) {
				int seq = lang.getLangseq();
				String index = "";
				if (seq != 1) {
					index = "" + seq;
				}
				String name = (String) docViewListVO.getAttributeValue("viewname" + index);
				if (StringUtils.isBlank(name)) {
					docViewListVO.setAttributeValue("viewname" + index, null);
				}
			}
		}
	}

	/**
	 * 删除的行不参与保存
	 */
	private <T extends SuperVO> List<T> filterVOs(T[] vos) {
		// Returns null, not an empty list, both for null or empty input and when every element is
		// marked deleted, so callers test for null.
		if (vos == null || vos.length < 1) {
			return null;
		}
		List<T> result = new ArrayList<>();
		for (T vo : vos) {
			if (VOStatus.DELETED != vo.getStatus()) {
				result.add(vo);
			}
		}
		if (result.isEmpty()) {
			return null;
		}
		return result;
	}

}
