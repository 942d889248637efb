/*
 * Builds a grid reference over the fip_docview table. getRefMeta fixes its code, name and key
 * columns, and getExtraSql turns the caller's query condition into an extra WHERE fragment.
 * getExtraSql fills in defaults for missing parameters and asks IDocViewListService for the
 * related entity and book. It then passes everything to resetWherePart, which writes a finance or
 * a non-finance branch and appends a subquery that matches source document ids by position. Values
 * taken from the condition map or from the service are escaped with NCESAPI before they are
 * spliced into the SQL.
 */
package fendetor.web.fip.ref;

import java.util.HashMap;
import java.util.Map;

import nc.bs.sec.esapi.NCESAPI;
import nc.itf.fip.docview.IDocViewListService;
import nc.vo.fip.docview.DocViewListVO;
import nc.vo.fip.docview.SrcDocGroupVO;
import nc.vo.pub.BusinessException;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

/**
 * 财务参照模板获取
 */
public class DocViewListGridRef extends DefaultGridRefAction {


	/**
	 * Only the exact value "Y" of the isLiacenter condition switches off all filtering.
	 */
	public static final String IS_LIACENTER_Y = "Y";

	@Override
	public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
		RefMeta meta = new RefMeta();
		meta.setCodeField("viewcode");
		meta.setNameField("viewname");
		meta.setPkField("pk_classview");
		String[] columns = {"viewcode", "viewname"};
		meta.setExtraFields(columns);
		meta.setTableName("fip_docview");
		meta.setMutilLangNameRef(true);
		return meta;
	}

	@Override
	public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
		try {
			Map<String, String> param = refQueryInfo.getQueryCondition();
			String pkgroup = SessionContext.getInstance().getClientInfo().getPk_group();
			// A null condition map is replaced by an empty one, so every get below returns null
			// instead of throwing.
			param = param == null ? new HashMap<String, String>() : param;
			//核算单元
			String pk_org = param.get("pk_org");
			//账簿
			String pk_setorg1 = param.get("pk_setorg1");
			//业务对象
			String desBilltype = param.get("des_billtype");
			//流程节点
			String nodeType = param.get("nodeType");
			//目标文档类型
			String desdocid = param.get("desdocid");

			// src_node is forced to an empty string, so the service never receives null for it.
			String src_node = param.get("src_node") == null ? "" : param.get("src_node");
			String isLiacenter = param.get("isLiacenter");
			//如果是联查单据，则直接返回空条件
			if (StringUtils.isNotEmpty(isLiacenter) && IS_LIACENTER_Y.equals(isLiacenter)) {
				return "";
			}
			boolean isFip = true;
			// A missing business object sets desBilltype to "CM02" and isFip to false, which
			// selects the second branch of resetWherePart and leaves lookups without source ids
			// unrestricted.
			if (desBilltype == null || "".equals(desBilltype)) {
				desBilltype = "CM02";
				isFip = false;
			}
			if (nodeType == null || "".equals(nodeType)) {
				nodeType = "org";
			}
			// desdocid falls back to a fixed id, so the desdocid test in the SQL is never built
			// from null or an empty value.
			if ("".equals(desdocid) || desdocid == null) {
				desdocid = "37e3adca-e0a0-4dff-82ea-63b335cf5515";
			}
			//业务类型关联主体
			String orgEntityId = null;
			//获取业务类型关联主体以及会计主体
			Map<String, Object> map = new HashMap<>();
			map.put("desdocid", desdocid);
			map.put("nodeType", nodeType);
			map.put("pkgroup", pkgroup);
			map.put("desBilltype", desBilltype);
			map.put("pk_setorg1", pk_setorg1);
			map.put("src_node", src_node);
			Map<String, Object> resultMap = ServiceLocator.find(IDocViewListService.class).getDocViewListRefInfo(map);
			// A non-empty result supplies orgEntityId and overwrites pk_setorg1, even with null. A
			// null or empty result keeps the caller's pk_setorg1 and leaves orgEntityId null.
			if (resultMap != null && resultMap.size() > 0) {
				orgEntityId = (String) resultMap.get("orgEntityId");
				pk_setorg1 = (String) resultMap.get("pk_setorg1");
			}
			String pk_srcdocid = param.get("pk_srcdocid");
			String[] pk_srcdocidarr = null;
			// pk_srcdocid is a comma-separated list whose order matters, because resetWherePart
			// matches the i-th id against docindex i+1; for example "A,B" becomes ["A","B"].
			if (StringUtils.isNotEmpty(pk_srcdocid)) {
				pk_srcdocidarr = pk_srcdocid.split(",");
			}
	
			//如果不是财务单据，则将业务单据存入fip查询业务类型字段
			if (!("4D19".equals(desBilltype) || "CM02".equals(desBilltype) || "CCA02".equals(desBilltype))) {
				orgEntityId = desBilltype;
			}
			StringBuilder sql = resetWherePart(pkgroup, pk_org, pk_setorg1, desdocid, pk_srcdocidarr, orgEntityId, isFip);
			return sql.toString();
		} catch (BusinessException e) {
			// Business errors go to ExceptionUtils.wrapException; if that call returns, the method
			// falls through to an empty fragment.
			ExceptionUtils.wrapException(e.getMessage(), e);
		}
		return "";
	}

	/**
	 * 获取下拉条件
	 * @param pkgroup
	 * @param pkorg
	 * @param pk_setorg
	 * @param desdocid
	 * @param srcdocs
	 * @param orgType
	 * @param isFip
	 * @return
	 */
	private StringBuilder resetWherePart(String pkgroup, String pkorg, String pk_setorg, String desdocid,
			String[] srcdocs, String orgType, boolean isFip) {
		// Escapes the values that come from the request or the service; null stays null, so the
		// blank checks below still see it as missing.
		pkorg = encodeSql(pkorg);
		pk_setorg = encodeSql(pk_setorg);
		desdocid = encodeSql(desdocid);
		orgType = encodeSql(orgType);
		StringBuilder sb = new StringBuilder();
		// The finance branch keeps rows of the session group that are owned by the given org or by
		// the group itself. orgtype and book must match or be the '~' wildcard, and desdocid must
		// match. For example, pkorg "O1" and group "G" give pk_org in('O1','G').
		if (isFip) {
			sb.append(" and (pk_group='").append(pkgroup).append("' ");
			if (StringUtils.isNoneBlank(pkorg)) {
				sb.append(" and pk_org in('").append(pkorg).append("','").append(pkgroup).append("') ");
			} else {
				sb.append(" and pk_org='").append(pkgroup).append("' ");
			}
			if (StringUtils.isNoneBlank(orgType)) {
				sb.append(" and (orgtype='").append(orgType).append("' or orgtype='~' )");
			}
			if (StringUtils.isNoneBlank(pk_setorg)) {
				sb.append(" and (pk_setorg1='").append(pk_setorg).append("' or ")
						.append(DocViewListVO.PK_SETORG1).append("='~') ");
			}
			sb.append(" and desdocid='").append(desdocid).append("') ");

		} else {
			// The non-finance branch keeps rows of this org that carry the fixed orgtype id, or
			// any row owned by the group. The book and desdocid conditions then apply to both
			// alternatives.
			sb.append(" and ((pk_group='").append(pkgroup).append("' ");
			sb.append(" and pk_org='").append(pkorg).append("' ");
			sb.append(" and orgtype='5144b675-b681-4509-809e-6eb311db39b4' ) ");
			sb.append(" or pk_org='").append(pkgroup).append("') ");
			if (StringUtils.isNoneBlank(pk_setorg)) {
				sb.append(" and pk_setorg1='").append(pk_setorg).append("' ");
			}
			sb.append(" and desdocid='").append(desdocid).append("' ");

		}
		// Each id at position i adds a correlated subquery requiring that view to have that id at
		// docindex i+1. The outer count(1) must also equal the number of ids. So for ["A","B"], a
		// view matches only with A at index 1, B at index 2 and exactly two group rows.
		if (srcdocs != null && srcdocs.length > 0) {
			int length = srcdocs.length;
			StringBuilder srcDocConditions = new StringBuilder();
			for (int i = 0; i < length; i++) {
				String srcdoc = srcdocs[i];
				if (srcdoc != null) {
					srcDocConditions.append(" and a.pk_classview in (select pk_classview from ").append(SrcDocGroupVO.getDefaultTableName()).append(" where ").append(SrcDocGroupVO.PK_SRCDOCID).append("='").append(encodeSql(srcdoc)).append("' and ").append(SrcDocGroupVO.PK_CLASSVIEW).append("=a.pk_classview").append(" and ").append(SrcDocGroupVO.DOCINDEX).append("=").append(i + 1).append(" group by pk_classview having count(1)=1").append(")");
				}
			}
			String subsql = "select a.pk_classview from " + SrcDocGroupVO.getDefaultTableName() + " a where a.pk_classview=" + DocViewListVO.getDefaultTableName() +"."+DocViewListVO.PK_CLASSVIEW+srcDocConditions + " group by a.pk_classview having count(1)="
					+ srcdocs.length;
			sb.append(" and pk_classview in (").append(subsql).append(")");
		} else {
			// A finance lookup with no source ids gets 1=2 and so returns no rows; a non-finance
			// lookup adds no source-document condition.
			if (isFip) {
				sb.append(" and 1=2 ");
			}
		}
		return sb;
	}

	/**
	 * 对拼入SQL的值做转义，空值原样返回
	 */
	private static String encodeSql(String value) {
		return value == null ? null : NCESAPI.clientSqlEncode(value);
	}
}
