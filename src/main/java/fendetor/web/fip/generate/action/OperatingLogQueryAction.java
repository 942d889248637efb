/*
 * Serves the query and refresh requests of a grid that compares upstream documents with the
 * documents generated from them. When the request carries no "allpks", the search conditions are
 * rewritten (bill type ids become codes, target orgs are narrowed to the user's permitted orgs,
 * billstate is taken out), converted to a WHERE clause, widened with numeric casts, custom
 * sub-queries and bill type data-power SQL, and then run against IOperatingLog for state 2 or
 * IFipRelation for state 3. When "allpks" is present, the same rows are reloaded by primary key
 * and kept in the requested order. Both paths enrich the records through IBusiTypeService, build a
 * Grid and fill its display texts, and the response always carries "isMerged".
 */
package fendetor.web.fip.generate.action;

import com.yonyou.cloud.ncc.NCCEnv;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import nc.bs.logging.Logger;
import nc.cmpub.business.enumeration.CMSourceTypeEnum;
import nc.itf.fip.generate.IGenerateService;
import nc.itf.fip.opreatinglog.IBillTypeService;
import nc.itf.fip.opreatinglog.IBusiTypeService;
import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.itf.fip.relation.IFipRelation;
import nc.jdbc.framework.ConnectionFactory;
import nc.jdbc.framework.crossdb.CrossDBConnection;
import nc.ui.querytemplate.querytree.IQueryScheme;
import nc.vo.bd.pub.BDCacheQueryUtil;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.pub.FipBaseDataProxy;
import nc.vo.fip.relation.FipRelationVO;
import nc.vo.fip.service.FipBasicRelationVO;
import nc.vo.ml.MultiLangContext;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.org.AccbookVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;

import fendetor.commons.collections.CollectionUtils;
import fendetor.commons.lang.ArrayUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.dto.baseapp.querytree.dataformat.Condition;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.model.PageInfo;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;
import fendetor.pubitf.baseapp.apprbac.IAppAndOrgPermQueryPubService;
import fendetor.pubitf.platform.query.INCCloudQueryService;
import fendetor.pubitf.web.refer.INCCRefQry;
import fendetor.web.fip.generate.tool.DefQuerySqlCache;
import fendetor.web.fip.txmsgdata.action.SearchInfo;

/**
 * 单据对照查询
 * 
 */
public class OperatingLogQueryAction implements ICommonAction {


    /**
     * Returns a map that may hold "grid", "extData" (one list per grid row, in row order) and
     * always "isMerged", or null when a query request lacks query info or conditions.
     */
    @Override
    public Object doAction(IRequest request) {
        String requestBody = request.read();
        Map<String, Object> varMap = JsonFactory.create().fromJson(requestBody,Map.class);
        Map<String, Object> resMap = new HashMap<String, Object>();
        // The default "2" means the generated state is queried when no billstate condition is
        // sent.
        String status = String.valueOf(2);
        //查询的情况
		if(varMap.get("allpks")==null) {
			IJson json = JsonFactory.create();
			SearchInfo info = json.fromJson(requestBody, SearchInfo.class);
			try {
                IBillTypeService billTypeService = ServiceLocator.find(IBillTypeService.class);
                // 查询条件中是否包含src_freedef3
                boolean hasSrcFreedef3 = false;
                // 查询条件中是否包含非like的des_freedef1
                boolean hasDesFreedef1 = false;
                // 单据对照高级查询中下游单据类型
                String desBilltype = null;
                // 上游单据类型
                List<BilltypeVO> srcBillTypeList = null;
                // This early return yields null, so the client then gets no "isMerged" flag
                // either.
                if(info == null || info.getQueryInfo() == null || info.getQueryInfo().getQuerycondition() == null){
                    return null;
                }
				List<Condition> conditionList = info.getQueryInfo().getQuerycondition().getConditions();
				if(conditionList != null) {
					Iterator<Condition> it = conditionList.iterator();
					while(it.hasNext()) {
						Condition con = it.next();
						// desBilltype is only set once a des_billtype condition has been visited,
						// so a des_org condition that comes earlier in the list is filtered with a
						// null type and passes through unchanged.
						switch(con.getField()){
		            		case "des_billtype":
		            		    // Replaces the comma-separated bill type ids with their codes in
		            		    // place, so the generated SQL compares codes; blank or unknown ids
		            		    // become an empty string.
		            		    desBilltype = getBillTypeCodeStr(getBillType(con.getValue().getFirstvalue(), billTypeService));
		            			con.getValue().setFirstvalue(desBilltype);
		            			break;
		            		case "src_billtype":
		            			if(StringUtils.isBlank(con.getValue().getFirstvalue())){
		            			    break;
		            			}
		            			srcBillTypeList = getBillType(con.getValue().getFirstvalue(), billTypeService);
		            			// When none of the ids resolve to a bill type, the fixed value
		            			// "NAV" is written instead of the codes, so the condition is never
		            			// left empty.
		            			String src_code_str = "NAV";
		            			if(!srcBillTypeList.isEmpty()) {
		            			    src_code_str = getBillTypeCodeStr(srcBillTypeList);
                                }
                                con.getValue().setFirstvalue(src_code_str);
		            		break;
		            		case "billstate":
		            			// 保存高级查询的单据状态
		            			status = con.getValue().getFirstvalue();
		            			// billstate is removed so it does not reach the WHERE clause; its
		            			// value instead chooses which service is queried below.
		            			it.remove();
		            			break;
                            case "des_defdoc1":
                                // des_defdoc1 is dropped from the query entirely.
                                it.remove();
                                break;
		            		case "des_org": // 目的组织
                                String desOrgStr = con.getValue().getFirstvalue();
                                con.getValue().setFirstvalue(getFilteredDesOrgPks(desBilltype, desOrgStr));
                               break;
                            case "src_freedef3": // 需要对字段进行转型
                                hasSrcFreedef3 = true;
                                break;
                            case "des_freedef1":
                                // Only a non-like operator sets the flag; if several des_freedef1
                                // conditions are present, the last one decides.
                                hasDesFreedef1 = !"like".equals(con.getOprtype());
                                break;
		            	}
					}
				}

                INCCloudQueryService qservice = ServiceLocator.find(INCCloudQueryService.class);
                // Only the conditions left after the loop, with their rewritten values, end up in
                // this WHERE clause.
                IQueryScheme scheme = qservice.convertCondition(info.getQueryInfo());
                String sqlwhere = scheme.getWhereSQLOnly();
                // Returns -1 when the connection is not a CrossDBConnection, which falls into the
                // last else branch of the casts below.
                int databaseType = getDataBaseType();
                
                // src_freedef3需要转为数字型
                if (hasSrcFreedef3) {
                    // Picks a per-database numeric conversion; every type other than 1 and 12 uses
                    // the same CAST to NUMERIC(28,8).
                    String replace;
                    if (databaseType == 1) {
                        replace = "to_number(src_freedef3)";
                    } else if (databaseType == 12) {
                        replace = "CONVERT(src_freedef3,DECIMAL)";
                    } else if (databaseType == 2) {
                        replace = "CAST (src_freedef3 AS NUMERIC(28,8))";
                    } else if (databaseType == 7) {
                        replace = "CAST (src_freedef3 AS NUMERIC(28,8))";
                    } else {
                        replace = "CAST (src_freedef3 AS NUMERIC(28,8))";
                    }
                    // Every occurrence of the text is replaced, e.g. "src_freedef3 > '5'" becomes
                    // "to_number(src_freedef3) > '5'" when the type is 1, so the comparison is
                    // numeric instead of textual.
                    sqlwhere = sqlwhere.replaceAll("src_freedef3", replace);
                }
                // des_freedef1为字符型，需要转为数字型
                if ("C0".equals(desBilltype) && hasDesFreedef1) {
                    String replace;
                    if (databaseType == 1) {
                        replace = "to_number(des_freedef1)";
                    } else if (databaseType == 12) {
                        replace = "CONVERT(des_freedef1,DECIMAL)";
                    } else if (databaseType == 2) {
                        replace = "CAST (des_freedef1 AS NUMERIC(38,0))";
                    } else if (databaseType == 7) {
                        replace = "CAST (des_freedef1 AS NUMERIC(38,0))";
                    } else {
                        replace = "CAST (des_freedef1 AS NUMERIC(38,0))";
                    }
                    // Same replacement as for src_freedef3, but with NUMERIC(38,0), so only whole
                    // numbers are kept.
                    sqlwhere = sqlwhere.replaceAll("des_freedef1", replace);
                }
                
                /** 自定义条件 START 0----------------------------------------------------------------------------------*/
                Map<String, Object> custconditionMap = info.getQueryInfo().getUserdefObj();
                String sql = "";
                String fields = "";
                String type = null;
                if(custconditionMap != null && !custconditionMap.isEmpty()){
                    String extsql = (String) custconditionMap.get("extsql");
                    sql = (String) custconditionMap.get("sql");
                    fields = (String) custconditionMap.get("fields");
                    type = (String) custconditionMap.get("type");
                    // 来源还是目的过滤
                    String field = "src_relationid";
                    // Any type other than "DES", including null, filters on the upstream relation
                    // id.
                    if("DES".equals(type)) {
                        field = "des_relationid";
                    }
                    if(StringUtils.isNotEmpty(extsql)){
                        // Appends e.g. " and src_relationid in (<checked extsql>) ", restricting
                        // rows to ids returned by the custom sub-query after
                        // DefQuerySqlCache.check.
                        sqlwhere = sqlwhere + " and " + field + " in (" + DefQuerySqlCache.check(extsql) + ") ";
                    }
                }
                
                List<List<Object>> busiList = null;
                // sql stays "" when there is no custom object and is null when the object lacks
                // the key; both skip the extra query.
                if(sql != null && !sql.isEmpty()){
                    IGenerateService generateService = ServiceLocator.find(IGenerateService.class);
                    // The rows returned here are later joined to the records by mix, keyed on
                    // their first column.
                    busiList = generateService.getSelfDefQueryResult(DefQuerySqlCache.check(sql));
                }
                /** 自定义条件 END 0----------------------------------------------------------------------------------*/

                // 根据上游单据类型数据权限追加SQL过滤
                String srcBillTypeDataPowerSQL = getSrcBillTypeDataPowerSQL();
                if(StringUtils.isNotEmpty(srcBillTypeDataPowerSQL)) {
                    sqlwhere = sqlwhere + srcBillTypeDataPowerSQL;
                }
                // True only when every resolved upstream type has parent C0 or code C3; an empty
                // or absent list keeps it false.
                boolean srcBillTypeIsGL = false;
                if (CollectionUtils.isNotEmpty(srcBillTypeList)) {
                    srcBillTypeIsGL = srcBillTypeList.stream()
                            .allMatch(o -> "C0".equals(o.getParentbilltype()) || "C3".equals(o.getPk_billtypecode()));
                }
                boolean srcFreedef1ToNumber = false;
                // The flag and the database type are handed to the paging query services together
                // with the WHERE clause.
                if ("CM02".equals(desBilltype) || srcBillTypeIsGL) {
                    // 收付关联号 收付类单据 转换为 数字型
                    srcFreedef1ToNumber = true;
                }
                OperatingLogVO[] vos = null;
                String[] allPks = null;
                // A billstate whose firstvalue is null skips both queries, and any value other
                // than 2 or 3 leaves vos null, so no grid is returned.
                if (status != null) {
                    switch(Integer.parseInt(status)) {
                       // 已生成状态
                    	case 2:
                    	    // 非合并环境下补充目的单据id不能为空的条件
                    	    if (NCCEnv.isMerged()) {
                    	        sqlwhere += " and operateflag =4 ";
                    	    } else {
                    	        sqlwhere += " and operateflag in (4,14,15,16) and  DES_RELATIONID is not null ";
                    	    }
                        // The service returns one page of records under "pageVos" and the keys of
                        // all matching rows under "allPks", which the grid keeps for later
                        // refreshes.
                        Map<String, Object> map = ServiceLocator.find(IOperatingLog.class).queryPaginationDataByWhere(sqlwhere, info.getQueryInfo().getPageInfo(), srcFreedef1ToNumber, databaseType);
                        if (map != null) {
                            vos = (OperatingLogVO[])map.get("pageVos");
                            if (vos != null) {
                                // For C0 targets the summary rule text is kept only when it
                                // contains "-" (e.g. "A-B" stays, "A" is cleared); for every other
                                // target it is cleared.
                                for(OperatingLogVO vo: vos) {
                                    if(StringUtils.isNotBlank(vo.getDes_billtype()) && "C0".equals(vo.getDes_billtype())) {
                                        if(StringUtils.isNotBlank(vo.getSumruledesc()) && !vo.getSumruledesc().contains("-")) {
                                            vo.setSumruledesc(null);
                                        }
                                    }else {
                                        vo.setSumruledesc(null);
                                    }
                                }
                            }
                            allPks = (String[])map.get("allPks");
                        }
                        break;
                        // 关联状态
                    	case 3:
                    	    // The relation state runs the same WHERE clause and paging against
                    	    // relation records instead of operating logs.
                    	    Map<String, Object> relationMap = ServiceLocator.find(IFipRelation.class).queryPaginationDataByWhere(sqlwhere, info.getQueryInfo().getPageInfo(), srcFreedef1ToNumber, databaseType);
                        if (relationMap != null) {
                            FipRelationVO[] fipVos = (FipRelationVO[])relationMap.get("pageVos");
                            if (fipVos != null && fipVos.length > 0) {
                                vos = new OperatingLogVO[fipVos.length];
                                for(int i=0;i<fipVos.length;i++) {
                                    // Each relation is converted to an operating log record, and
                                    // the saga fields are copied afterwards, with null frozen or
                                    // status values turned into 0.
                                    vos[i] = FipBasicRelationVO.convertFromRelationVO(fipVos[i]).convertToOperatingLogVO();
                                    vos[i].setSaga_frozen(fipVos[i].getSaga_frozen() == null ? 
                                            0 : fipVos[i].getSaga_frozen().intValue());
                                    vos[i].setSaga_status(fipVos[i].getSaga_status() == null ? 
                                            0 : fipVos[i].getSaga_status().intValue());
                                    vos[i].setSaga_btxid(fipVos[i].getSaga_btxid());
                                    vos[i].setSaga_gtxid(fipVos[i].getSaga_gtxid());
                                    // Unlike state 2, a blank summary rule text on a C0 target is
                                    // filled with a localized default, and non-C0 targets are
                                    // cleared.
                                    if(StringUtils.isNotBlank(vos[i].getDes_billtype()) && "C0".equals(vos[i].getDes_billtype())) {
                                        if(StringUtils.isBlank(vos[i].getSumruledesc())) {
                                            String sumruledesc = NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-0908");
                                            vos[i].setSumruledesc(sumruledesc);
                                        }
                                    }else {
                                        vos[i].setSumruledesc(null);
                                    }
                                }
                            }
                            allPks = (String[])relationMap.get("allPks");
                        }
                        break;
                        default:
                            
                    }
                }

                if (vos != null && vos.length > 0) {
                    // The enriched array returned by IBusiTypeService replaces the queried one and
                    // is what both mix and the grid use.
                    vos = ServiceLocator.find(IBusiTypeService.class).queryByVOs(vos);
                    
                    if(busiList != null && !busiList.isEmpty()){
                        // mix returns one entry per record in array order, so extData lines up
                        // with the grid rows by index.
                        List<List<HashMap<String,Object>>> extData = mix(vos, busiList, fields, type);
                        if(extData != null && !extData.isEmpty()){
                            resMap.put("extData", extData);
                        }
                    }
                    
                    // The app code is set on the session before GridOperator builds the grid from
                    // the page template.
                    SessionContext.getInstance().setAppcode("10170410");
                    GridOperator operator = new GridOperator(info.getPagecode());
                    Grid grid = operator.toGrid(vos);
                    grid.getModel().setAllpks(allPks);
                    // 设置分页信息
                    PageInfo pageInfo = new PageInfo();
                    // Paging values are copied from the request; page size and index must be
                    // numeric strings or parseInt throws.
                    pageInfo.setPageSize(Integer.parseInt(info.getQueryInfo().getPageInfo().getPageSize()));
                    pageInfo.setPageIndex(Integer.parseInt(info.getQueryInfo().getPageInfo().getPageIndex()));
                    pageInfo.setTotal(info.getQueryInfo().getPageInfo().getTotal());
                    pageInfo.setTotalPage(info.getQueryInfo().getPageInfo().getTotalPage());
                    grid.getModel().setPageinfo(pageInfo);
                    // Fills display texts for bill type, source defdoc and accounting book cells
                    // before the grid is returned.
                    improveGrid(grid);
                    resMap.put("grid", grid);
                }
            } catch (Exception e) {
				// Every exception from the query path, including a non-numeric billstate or a
				// failed org filter, is passed to ExceptionUtils.wrapException.
				ExceptionUtils.wrapException(e);
			}
		} 
		else {
			// 刷新的情况
			List<String> pkList = (List<String>)varMap.get("allpks");
			if(CollectionUtils.isNotEmpty(pkList)) {
				String[] pks = pkList.toArray(new String[0]);
            	try {
            		// On refresh the state is read from the raw JSON conditions; the first
            		// billstate condition wins, and without one the default "2" stays.
            		Map conditionMap = (Map) varMap.get("conditions");
            		if (conditionMap != null) {
                        List conditions = (List)conditionMap.get("conditions");
                        if (CollectionUtils.isNotEmpty(conditions)) {
                            for(Object o:conditions) {
                                Map condition = (Map) o;
                                String field = (String) condition.get("field");
                                if ("billstate".equals(field)) {
                                    Map value = (Map)condition.get("value");
                                    status = (String) value.get("firstvalue");
                                    break;
                                }
                            }
                        }
                    }
                    OperatingLogVO[] vos = null;
                    // Marks the generated state so that sortByPks applies the state 2 rule for
                    // summary rule texts.
                    boolean stateTempdes = Boolean.FALSE;
                    switch(Integer.parseInt(status)) {
                       // 已生成状态
                    	case 2:
                    	    stateTempdes = Boolean.TRUE;
                    	    vos = ServiceLocator.find(IOperatingLog.class).queryByPKs(pks);
                    	    break;
                        // 关联状态
                    	case 3:
                    	    FipRelationVO[] relations = ServiceLocator.find(IFipRelation.class).queryByPKs(pks);
                    	    // Relations are converted to operating log records without copying
                    	    // saga fields, unlike the query path.
                    	    vos = new OperatingLogVO[relations.length];
                    	    for(int i=0;i<relations.length;i++) {
                    	        vos[i] = FipBasicRelationVO.convertFromRelationVO(relations[i]).convertToOperatingLogVO();
                    	    }
                    	    break;
                        default:
                            
                    }

                    if (ArrayUtils.isNotEmpty(vos)) {
                        // Restores the order of pks, because the services may return the records
                        // in any order, and drops keys that no longer have a record.
                        vos = sortByPks(pks, vos,stateTempdes);
                        vos = ServiceLocator.find(IBusiTypeService.class).queryByVOs(vos);
                        SessionContext.getInstance().setAppcode("10170410");
						// The page template id comes from "pageId" here, whereas the query path
						// uses the page code from SearchInfo.
						GridOperator operator = new GridOperator((String)varMap.get("pageId"));
                        Grid grid = operator.toGrid(vos);
                        improveGrid(grid);
                        resMap.put("grid", grid);
                    }
                } catch (BusinessException e) {
					ExceptionUtils.wrapException(e);
                }
			}
		}
        // isMerged is added on both paths, so the client can tell which operateflag rule was
        // applied.
        if(!NCCEnv.isMerged()) {
        	resMap.put("isMerged", false);
        }
        else {
        	resMap.put("isMerged", true);
        }
        return resMap;
    }

    /**
     * 上游单据类型数据权限
     * @return 数据过滤sql
     */
    private String getSrcBillTypeDataPowerSQL(){
        String returnSql = null;
        String strDataPowerSQL = null;
        String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
        String userId = SessionContext.getInstance().getClientInfo().getUserid();
        try {
            strDataPowerSQL = ServiceLocator.find(INCCRefQry.class).getRefDataPowerSQL("bd_billtype", "pk_billtypeid",
                    "transtype", "fip", pk_group, userId);
        } catch (BusinessException e) {
            Logger.error(e.getMessage(), e);
        }
        if (StringUtils.isNotEmpty(strDataPowerSQL)) {
            // Wraps the permission predicate as a sub-query on bill type codes, e.g. " and
            // src_billtype in (select pk_billtypecode from bd_billtype where <power sql>)".
            returnSql = " and src_billtype in (select pk_billtypecode from bd_billtype where " + strDataPowerSQL + ")";
        }
        return returnSql;
    }


    /**
     * 筛选目的组织id，并且返回
     * @param desBillTypeStr “,”分隔的目的单据类型编码字符串
     * @param desOrgStr “,”分隔的目的组织主键字符串
     * @return ”,“分隔的目的组织主键字符串
     * @throws BusinessException
     */
    private String getFilteredDesOrgPks(String desBillTypeStr, String desOrgStr) throws BusinessException{
        String filteredDesOrgs = desOrgStr;
        String strPk_group = SessionContext.getInstance().getClientInfo().getPk_group();
        String strPk_user = SessionContext.getInstance().getClientInfo().getUserid();
        if (StringUtils.isNoneBlank(desBillTypeStr)) {
            String[] desBillTypes = desBillTypeStr.split(",");
            List<String> orgTypeList = new ArrayList<String>();
            for(String desBillType: desBillTypes) {
                switch (desBillType) {
                    case "CCA02":
                    case "ICA03":
                        // CCA02 and ICA03 need both book types; a selection such as "C0,CCA02"
                        // adds ACCOUNTINGBOOK000000 twice, and the set below removes the duplicate
                        // orgs.
                        orgTypeList.add("LIABILITYBOOK0000000");
                        orgTypeList.add("ACCOUNTINGBOOK000000");
                        break;
                    case "C0":
                        orgTypeList.add("ACCOUNTINGBOOK000000");
                        break;
                    case "NRESA03":
                        orgTypeList.add("LIABILITYBOOK0000000");
                        break;
                    default:
                        break;
                }
            }
            if(!orgTypeList.isEmpty()) {
                Set<String> hasPermOrg = new HashSet<String>();
                for(String orgType:orgTypeList) {
                    // 获取用户所有业务单元包含下级
                    String[] orgs = null;
                    try {
                        // Queries with a null app code and one org type at a time; a failure for
                        // one type is logged and that type contributes no orgs.
                        orgs = ServiceLocator.find(IAppAndOrgPermQueryPubService.class).queryUserPermOrgPksByAppAndWithOrgTypesFilter(strPk_user, null, new String[] { orgType } , strPk_group);
                    } catch (BusinessException e) {
                        Logger.error(e.getMessage(), e);
                    }
                    if (orgs != null && orgs.length > 0) {
                        Collections.addAll(hasPermOrg, orgs);
                    }
                }
                // An empty permission set or a blank request skips the filter rather than
                // rejecting every org.
                if (!hasPermOrg.isEmpty() && StringUtils.isNoneBlank(desOrgStr)) {
                    List<String> filteredOrgList = new ArrayList<String>();
                    String[] desOrgs = desOrgStr.split(",");
                    for (String org : desOrgs) {
                        if (hasPermOrg.contains(org)) {
                            filteredOrgList.add(org);
                        }
                    }
                    if (filteredOrgList.isEmpty()) {
                        // When every requested org falls outside the user's permissions, the query
                        // is refused with a localized message instead of running unfiltered.
                        throw new BusinessException(
                                NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-0049"));
                    }
                    String[] filteredOrgs = filteredOrgList.toArray(new String[0]);
                    filteredDesOrgs = String.join(",", filteredOrgs);
                }
            }
        }
        return filteredDesOrgs;
    }

    /**
	 * 根据ID集合排序对照集合 
	 * 
	 * @param pks 主键数组
	 * @param oplogs 对照数组
	 * @param stateTempdes 是否是已生成状态的
	 * @return 排序后的对照集合
	 */
	private OperatingLogVO[] sortByPks(String[] pks, OperatingLogVO[] oplogs,boolean stateTempdes) {
		Map<String, OperatingLogVO> map = new HashMap<String, OperatingLogVO>();
		for (OperatingLogVO vo : oplogs) {
			if(StringUtils.isNotBlank(vo.getDes_billtype()) && "C0".equals(vo.getDes_billtype())) {
				if(StringUtils.isBlank(vo.getSumruledesc()) && !stateTempdes) {
					String sumruledesc = NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-0908");
					vo.setSumruledesc(sumruledesc);
				}
				if(stateTempdes && StringUtils.isNotBlank(vo.getSumruledesc()) && !vo.getSumruledesc().contains("-")) {
					vo.setSumruledesc(null);
				}
			}else {
				vo.setSumruledesc(null);
			}
			// Records sharing a primary key overwrite each other, so only the last one is kept.
			map.put(vo.getPk_operatinglog(), vo);
		}
		List<OperatingLogVO> rt = new ArrayList<>();
		for(String pk : pks) {
			if(Objects.nonNull(map.get(pk))) {
				rt.add(map.get(pk));
			}
		}
		return rt.toArray(new OperatingLogVO[0]);
	}
    /**
     * 美化Grid(例如: 单据类型前面加上编码, 基础档案把真实的名称返回)
     */
    private void improveGrid(Grid grid) throws BusinessException {
        int currLangIndex = MultiLangContext.getInstance().getCurrentLangSeq();
        if (grid==null || grid.getModel()==null) {
            return ;
        }
        String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
        Map<String, String> mapAccBook = new HashMap<>();
        for (Row row: grid.getModel().getRows()) {
            Cell cell = row.getCell("src_defdoc1");
            // Only blank displays are filled, so a display already set by GridOperator is kept.
            if (cell!=null && StringUtils.isBlank(cell.getDisplay())) {
                cell.setDisplay((String) cell.getValue());
            }
            Cell billTypeCell = row.getCell("src_billtype");
            // 上游单据类型
            if (billTypeCell!=null && StringUtils.isBlank(billTypeCell.getDisplay()) && billTypeCell.getValue() !=null) {
                String billTypeCode = (String) billTypeCell.getValue();
                // The condition passes codes without an inner space, so a value like "X Y" keeps
                // an empty display; only the trimmed code is used for the lookup.
                if (!StringUtils.isNotEmpty(billTypeCode) || !billTypeCode.trim().contains(" ")) {
                    BilltypeVO billtypeVO = FipBaseDataProxy.getBilltype(pk_group, billTypeCode.trim());
                    if (billtypeVO!=null && StringUtils.isNotBlank(billtypeVO.getBilltypename())) {
                        if(currLangIndex == 1){
                            // Code and name are joined without a separator, e.g. code "F0" and
                            // name "Payment" display as "F0Payment".
                            billTypeCell.setDisplay(billTypeCode + billtypeVO.getBilltypename());
                        }else{
                            billTypeCell.setDisplay(billTypeCode + billtypeVO.getAttributeValue("billtypename" + currLangIndex));
                        }
                    }
                }
            }

            // 账簿
            if(row.getCell("des_factor1")!=null) {
                Cell desFactor1 = row.getCell("des_factor1");
                String value = (String)desFactor1.getValue();
                if(StringUtils.isNotEmpty(value)) {
                    // mapAccBook caches names found earlier in this call, so a book shared by many
                    // rows is usually queried only once; a book whose name resolves to empty is
                    // queried again.
                    String display = mapAccBook.get(value);
                    if (StringUtils.isEmpty(display)) {
                        Object[] accBookVOS = BDCacheQueryUtil.queryVOsByIDs(AccbookVO.class, "pk_accbook", new String[]{ value }, null);
                        if (accBookVOS != null) {
                            // Only the first returned object is used, since a single id is
                            // requested.
                            AccbookVO accbookVO = (AccbookVO)accBookVOS[0];
                            if (accbookVO != null) {
                                if (currLangIndex == 1) {
                                    display = accbookVO.getName();
                                } else {
                                    display = (String)accbookVO.getAttributeValue("name" + currLangIndex);
                                }
                                mapAccBook.put(value,display);
                            }
                        }
                    }
                    // The display is set even when no book was found, in which case it becomes
                    // null.
                    desFactor1.setDisplay(display);
                }

            }
        }
    }

    /**
     * 单据类型转化（结构转化）
     * 
     * @param billtypes 单据类型数据
     * @return “,”分隔的单据类型编码字符串
     */
    private String getBillTypeCodeStr(List<BilltypeVO> billtypes) {
        String billTypeCodeStr = "";
        if (CollectionUtils.isNotEmpty(billtypes)) {
            List<String> srcCodeList = new ArrayList<>();
            for(BilltypeVO billtype:billtypes) {
                srcCodeList.add(billtype.getPk_billtypecode());
            }
            billTypeCodeStr = String.join(",", srcCodeList);
        }
        return billTypeCodeStr;
    }

    /**
     * 单据类型转化（结构转化）
     * 
     * @param billTypeIdStr “,”分隔的单据类型id
     * @param billTypeService 单据类型服务
     * @return 单据类型数据
     */
    private List<BilltypeVO> getBillType(String billTypeIdStr, IBillTypeService billTypeService) {
        List<BilltypeVO> billtypes = new ArrayList<>();
        if (StringUtils.isNotBlank(billTypeIdStr)) {
                String[] pks = billTypeIdStr.split(",");
                try {
                    billtypes.addAll(billTypeService.queryByPks(pks));
                } catch (BusinessException e) {
                   ExceptionUtils.wrapException(e);
                }
        }
        return billtypes;
    }

    /**
     * 把FIP查询和业务查询的数据混合在一起（按主键匹配）
     * 
     * @param operatingLogs FIP查询的数据集合
     * @param selfDefQueryResult 业务查询的数据集合
     * @param fields 查询的列
     * @param type 拉单下游  DES || 拉单上游  SRC
     * @return 混合后的数据
     */
    private List<List<HashMap<String,Object>>> mix(OperatingLogVO[] operatingLogs, List<List<Object>> selfDefQueryResult,String fields,String type){
        
        String[] exFields = null;
        if(fields != null) {
            exFields = fields.split(",");
        }
        
        if(ArrayUtils.isEmpty(operatingLogs)){
            return null;
        }
        
        if(CollectionUtils.isEmpty(selfDefQueryResult)){
            return null;
        }
        
        HashMap<String, List<Object>> map = new HashMap<String, List<Object>>();

        for(List<Object> exfield:selfDefQueryResult) {
        	Object object = exfield.get(0);
    		// Rows with the same key overwrite earlier ones, so the last row for an id wins.
    		map.put((String)object, exfield);
        }
        
        ArrayList<List<HashMap<String,Object>>> list = new ArrayList<List<HashMap<String,Object>>>();
        for(OperatingLogVO operatingLogVO:operatingLogs) {
        	List<HashMap<String,Object>> filedMap = new ArrayList<HashMap<String,Object>>();
        	String field = operatingLogVO.getSrc_relationid();
        	if("DES".equals(type)) {
        		field = operatingLogVO.getDes_relationid();
        	}
        	List<Object> exfield = map.get(field);
        	// A matching row needs fields to be non-null (Objects.requireNonNull throws otherwise)
        	// and needs at least as many columns as there are fields.
        	for(int i = 0 ;exfield != null && i < Objects.requireNonNull(exFields).length ; i++) { 
        		HashMap<String,Object> disMap = new HashMap<String,Object>(); 
    			disMap.put("field",exFields[i]);
    			if("isourcetype".equals(exFields[i])) {
					// An isourcetype column holds a CMSourceTypeEnum constant name, and its
					// getName() text is shown instead of the raw value.
					CMSourceTypeEnum cMSourceTypeEnum = CMSourceTypeEnum.valueOf(CMSourceTypeEnum.class, exfield.get(i));
					disMap.put("value", cMSourceTypeEnum.getName());
				}else {
    			    disMap.put("value", exfield.get(i));
    			}
    			filedMap.add(disMap);
        	}
        	list.add(filedMap);
        }
        
        return list;
    }
    
    /**
     * 根据连接获取db类型
     * 
     * @return db类型
     * @throws BusinessException
     */
    private static int getDataBaseType() throws BusinessException {
        int databaseType = -1;
        Connection con = null;
        try {
            con = ConnectionFactory.getConnection();
            if (con instanceof CrossDBConnection) {
                databaseType = ((CrossDBConnection)con).getDatabaseType();
            }
        } catch (SQLException e) {
            Logger.error("", e);
            throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-0020"));
        }
        finally {
        	try {
                if (con != null && ! con.isClosed() ){
                	 con.close();
                }

        	} catch (SQLException e) {
        	            Logger.error(e.getMessage());
        	}
        }
        return databaseType;
    }
}
