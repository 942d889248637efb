/*
 * Serves the operating-log list page in one of two modes. When the request JSON has an "allpks"
 * list, the logs with those keys are reloaded and returned as a grid. Otherwise the query-template
 * conditions are translated one by one into a SQL where clause, which may be narrowed by a custom
 * relation-id subquery and the user's bill-type data permission, and one page of logs is fetched.
 * In that mode, business types are filled in, mix pairs custom query columns with the page's logs,
 * and improveGrid replaces codes with display names before the grid is returned.
 */
package fendetor.web.fip.operatinglog.action;

import com.yonyou.cloud.ncc.NCCEnv;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.logging.Logger;
import nc.bs.sec.esapi.NCESAPI;
import nc.itf.fip.generate.IGenerateService;
import nc.itf.fip.opreatinglog.IBillTypeService;
import nc.itf.fip.opreatinglog.IBusiTypeService;
import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.vo.bd.pub.BDCacheQueryUtil;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.pub.FipBaseDataProxy;
import nc.vo.fip.pub.SqlTools;
import nc.vo.jcom.lang.StringUtil;
import nc.vo.ml.MultiLangContext;
import nc.vo.org.AccbookVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;
import nc.vo.pub.lang.UFBoolean;

import fendetor.commons.collections.CollectionUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.dto.baseapp.querytree.dataformat.PageInfo;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.querytemplate.candidate.Conditions;
import fendetor.framework.querytemplate.candidate.QueryTemplateInfo4Web;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;
import fendetor.pubitf.web.refer.INCCRefQry;
import fendetor.web.fip.generate.tool.DefQuerySqlCache;

import org.apache.commons.lang3.ArrayUtils;

public class OperLogQueryAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String requestBody = request.read();
		IJson json = JsonFactory.create();
		Map<String, Object> resMap = new HashMap<>();

		// The body is parsed twice: first as a plain map, only to detect the "allpks" mode, then
		// as QueryTemplateInfo4Web in the else branch.
		Map<String, Object> varMap = (Map<String, Object>) JsonFactory.create().fromJson(requestBody, Map.class);
		if (varMap.get("allpks") != null) {
			List<String> pkList = (List<String>) varMap.get("allpks");
			if (CollectionUtils.isNotEmpty(pkList)) {
				String[] pks = pkList.toArray(new String[0]);

				try {
					IOperatingLog baseService = ServiceLocator.find(IOperatingLog.class);

					OperatingLogVO[] vos = baseService.queryByPKs(pks);
					if (ArrayUtils.isNotEmpty(vos)) {
						// 设置业务类型
						IBusiTypeService busiService = ServiceLocator.find(IBusiTypeService.class);
						vos = busiService.queryByVOs(vos);
						// In this mode the page code comes from the "pagecode" key of the same
						// map, and no paging info is attached to the grid.
						GridOperator operator = new GridOperator((String) varMap.get("pagecode"));
						Grid grid = operator.toGrid(vos);
						resMap.put("grid", grid);

						// "grid" and "isMerged" are only written when logs were found, so an empty
						// result returns an empty map.
						if (!NCCEnv.isMerged()) {
							resMap.put("isMerged", false);
						} else {
							resMap.put("isMerged", true);
						}
					}

				} catch (Exception e) {
					ExceptionUtils.wrapException(e);
				}
			}
		} else {
			QueryTemplateInfo4Web info = json.fromJson(requestBody, QueryTemplateInfo4Web.class);
			Map<String, Object> userdefObj = info.getUserdefObj();
			String directSrc = null;

			if(userdefObj != null) {
				directSrc = userdefObj.get("directSrc") == null? null: (String) userdefObj.get("directSrc");
			}
			
			// In all three forms of the base filter, operateflag 4 and rows with a des_relationid
			// are excluded.
			String sqlwhere = " 1=1 and operateflag <> 4 and des_relationid is null ";

			/**
			 * 核销过来的单据，需要过滤掉操作类型为4 核销操作类型为18
			 */
			if (directSrc != null && "RECON".equals(directSrc)) {
				// isZero is read as a string, and a missing value counts as false. When it is
				// true, only operateflag 18 rows remain; otherwise both 4 and 18 are excluded.
				UFBoolean isZero = userdefObj.get("isZero") == null ? UFBoolean.valueOf(false) : UFBoolean.valueOf((String) userdefObj.get("isZero"));
				if (isZero.booleanValue()) {
					sqlwhere = " 1=1 and operateflag = 18 and des_relationid is null ";
				} else {
					sqlwhere = " 1=1 and operateflag not in(4, 18) and des_relationid is null ";
				}
			}
			try {
				List<Conditions> conditions = info.getConditions();
				if (conditions != null && conditions.size() > 0) {
					for (Conditions con : conditions) {

						// A non-blank second value marks a range condition, and each bound that is
						// present becomes its own comparison. For example, first "a" and second
						// "b" give " and field >='a' and field <='b'", after getColumn has
						// validated the field name.
						if (!StringUtil.isEmptyWithTrim(con.getValue().getSecondvalue())) {// 范围查询
							if (!StringUtil.isEmptyWithTrim(con.getValue().getFirstvalue())) {// 范围
																								// 开始时间
																								// 查询
								sqlwhere = sqlwhere + " and " + getColumn(con) + " >='"
										+ NCESAPI.sqlEncode(con.getValue().getFirstvalue()) + "'";
							}
							if (!StringUtil.isEmptyWithTrim(con.getValue().getSecondvalue())) {// 范围
																								// 结束时间
																								// 查询
								sqlwhere = sqlwhere + " and " + getColumn(con) + " <='"
										+ NCESAPI.sqlEncode(con.getValue().getSecondvalue()) + "'";
							}
						} else {
							if ("des_billtype".equals(con.getField())) {//单据类型
								// The condition value is a bill-type primary key, which is
								// resolved to its code for the filter; an unknown key adds no
								// filter.
								BilltypeVO vo = ServiceLocator.find(IBillTypeService.class).queryByPk(con.getValue().getFirstvalue());
								if(vo != null) {
									if(directSrc == null) {
										sqlwhere = sqlwhere + " and " + con.getField() + " in ('" + NCESAPI.sqlEncode(vo.getPk_billtypecode()) + "') ";
									}else {
										// When directSrc is set, rows whose field is null or '~'
										// also match. The same widening is used for des_operator,
										// des_org and des_factor1.
										sqlwhere = sqlwhere + " and (" + con.getField() + " in ('" + NCESAPI.sqlEncode(vo.getPk_billtypecode()) + "') or "
												+ con.getField() + " is null or "+ con.getField() +" = '~') ";
									}
								}
							}else if ("src_billtype".equals(con.getField())) { //单据类型，名称展示,多选的情况
								// The value is a comma-separated list of bill-type keys. If none
								// of them resolve to bill types, the raw keys themselves go into
								// the IN list.
								String[] pks = con.getValue().getFirstvalue().split(",");
								if (pks.length > 0) {
									List<String> srcCode =	new ArrayList<>();
									List<BilltypeVO> billtypes = ServiceLocator.find(IBillTypeService.class).queryByPks(pks);
									if(billtypes!=null&& billtypes.size()>0) {
										for(BilltypeVO billtype:billtypes) {
											srcCode.add(billtype.getPk_billtypecode());
										}
									}else {
										srcCode.addAll(Arrays.asList(pks));
									}
									sqlwhere = sqlwhere + " and " + SqlTools.getInStr(con.getField(), srcCode, false);
								}
							}else if ("src_org".equals(con.getField()) || "src_operator".equals(con.getField())) {
								String[] orgs = con.getValue().getFirstvalue().split(",");
								if (orgs.length > 0) {
									sqlwhere = sqlwhere + " and " + SqlTools.getInStr(con.getField(), orgs, false);
								}
							}else if("des_operator".equals(con.getField()) || "des_org".equals(con.getField())){
								// Each comma-separated key is encoded and quoted. For example,
								// "a,b" gives " and des_org in ('a','b') ", or with directSrc set
								// " and (des_org in ('a','b') or des_org is null or des_org = '~')
								// ".
								String[] orgs = con.getValue().getFirstvalue().split(",");
								if (orgs.length > 0) {
									String srcCode = "";
									for (int i = 0; i < orgs.length; i++) {
										if (i == 0) {
											srcCode = srcCode + "'" +  NCESAPI.sqlEncode(orgs[i]) + "'";
										} else {
											srcCode = srcCode + ",'" + NCESAPI.sqlEncode(orgs[i]) + "'";
										}
									} 
									if(directSrc == null) {
										sqlwhere = sqlwhere + " and " + con.getField() + " in (" + srcCode + ") ";
									}else {
										sqlwhere = sqlwhere + " and (" + con.getField() + " in (" + srcCode + ") or "
												+ con.getField() + " is null or "+ con.getField() +" = '~') ";
									}
								}
							}else if ("des_defdoc2".equals(con.getField())) {//核算主体
								// A des_defdoc2 condition filters the des_defdoc1 column using its
								// own value. A des_defdoc1 condition is skipped by the next
								// branch, so only the des_defdoc2 value reaches that column.
								sqlwhere = sqlwhere + " and  des_defdoc1 ='"
										+ NCESAPI.sqlEncode(con.getValue().getFirstvalue()) + "'";
							}else if ("des_defdoc1".equals(con.getField())) {//核算主体
								continue;
							} else if ("src_defdoc1".equals(con.getField())) {//核算主体
								sqlwhere = sqlwhere + " and " + con.getField() + " = '" + NCESAPI.sqlEncode(con.getValue().getFirstvalue()) + "'";
							} else if ("operateflag".equals(con.getField())) {// 操作类型
								sqlwhere = sqlwhere + " and " + con.getField() + " = '"+ NCESAPI.sqlEncode(con.getValue().getFirstvalue()) + "'";
							} else if ("src_freedef3".equals(con.getField())) {
								// The value is parsed as a BigDecimal and written unquoted. A
								// non-numeric value throws NumberFormatException, which the
								// surrounding catch passes to ExceptionUtils.wrapException.
								sqlwhere = sqlwhere + " and " + con.getField() + " = "+ new BigDecimal(con.getValue().getFirstvalue().trim()).toPlainString();
							} else if ("initflag".equals(con.getField())) {// 期初标志
								if (UFBoolean.valueOf(con.getValue().getFirstvalue()).booleanValue()) {// 期初
									sqlwhere = sqlwhere + " and operateflag in (11, 12, 13) ";
								} else {// 非期初
									sqlwhere = sqlwhere + " and operateflag not in (11, 12, 13) ";
								}
							} else if ("des_factor1".equals(con.getField())) {
								if(directSrc == null) {
									sqlwhere = sqlwhere + " and " + con.getField() + " = '"+ NCESAPI.sqlEncode(con.getValue().getFirstvalue()) + "'";
								}else {
									sqlwhere = sqlwhere + " and (" + con.getField() + " = '"
											+ NCESAPI.sqlEncode(con.getValue().getFirstvalue()) + "' or "
											+ con.getField() + " is null or "+ con.getField() +" = '~') ";
								}
							} else {
								// Any other field is matched by substring: value "ab" gives " and
								// field like '%ab%'", once getColumn has checked that the field is
								// an OperatingLogVO attribute.
								sqlwhere = sqlwhere + " and " + getColumn(con) + " like '%" + NCESAPI.sqlEncode(con.getValue().getFirstvalue()) + "%'";
							}
						}
					}
				}
				List<Conditions> custconditions = info.getCustconditions();
				//自定义过滤条件
				String sql = "";
				String fields = "";
				if (custconditions != null && custconditions.size() > 0) {
					// The first custom condition carries the custom query SQL in its first value
					// and an optional src_relationid subquery in its second. The second custom
					// condition's first value lists the output field names later used by mix. Both
					// SQL strings pass through DefQuerySqlCache.check before use.
					String extsql = custconditions.get(0).getValue().getSecondvalue();
					sql = custconditions.get(0).getValue().getFirstvalue();
					fields = custconditions.get(1).getValue().getFirstvalue();
					if(StringUtils.isNotEmpty(extsql)){
						sqlwhere += " and "+"src_relationid in ("+DefQuerySqlCache.check(extsql)+") ";
					}
				}
				List<List<Object>> busiList = null;
				if(sql != null && !"".equals(sql)) {
					// Rows from the custom query are kept for mix. Without custom SQL, busiList
					// stays null and no extData is returned.
					busiList= ServiceLocator.find(IGenerateService.class).getSelfDefQueryResult(DefQuerySqlCache.check(sql));
				}
				
				// 追加单据类型数据权限条件
				String srcBillTypeDataPowerSQL = getSrcBillTypeDataPowerSQL();
				if(StringUtils.isNotEmpty(srcBillTypeDataPowerSQL)){
					sqlwhere += srcBillTypeDataPowerSQL;
				}
				
				// The request's paging values are copied into the DTO PageInfo, which holds size
				// and index as strings. This same object is passed to the service and read back
				// afterwards to build the grid's PageInfo.
				PageInfo page = new PageInfo();
				page.setPageSize(String.valueOf(info.getPageInfo().getPageSize()));
				page.setPageIndex(String.valueOf(info.getPageInfo().getPageIndex()));
				page.setTotal(info.getPageInfo().getTotal());
				page.setTotalPage(info.getPageInfo().getTotalPage());
				
				IOperatingLog baseService = ServiceLocator.find(IOperatingLog.class);
				Map<String, Object> map = baseService.queryPaginationDataByWhere(sqlwhere, page, false , -1);
				// The service result holds the current page's logs under "pageVos" and the keys of
				// all matching logs under "allPks"; the latter are set on the grid model.
				OperatingLogVO[] vos = (OperatingLogVO[]) map.get("pageVos");
				String[] allPks = (String[]) map.get("allPks");

				if (null != vos && vos.length > 0) {
					// 设置业务类型
					IBusiTypeService busiService = ServiceLocator.find(IBusiTypeService.class);
					vos = busiService.queryByVOs(vos);
					if(busiList != null && busiList.size()>0) {
						List<List<HashMap<String,Object>>> extData = mix(vos,busiList,fields);
						// extData is only added when at least one custom row matched a log on this
						// page.
						if(extData != null && extData.size()>0) {
							resMap.put("extData", extData);
						}
					}
					
					// 構造列表數據
					GridOperator operator = new GridOperator(info.getPageCode());
					Grid grid = operator.toGrid(vos);
					grid.getModel().setAllpks(allPks);
					fendetor.framework.web.ui.model.PageInfo pageInfo = new fendetor.framework.web.ui.model.PageInfo();
					pageInfo.setPageSize(Integer.parseInt(page.getPageSize()));
					pageInfo.setPageIndex(Integer.parseInt(page.getPageIndex()));
					pageInfo.setTotal(page.getTotal());
					pageInfo.setTotalPage(page.getTotalPage());
					grid.getModel().setPageinfo(pageInfo);

					// improveGrid runs after toGrid because it edits the display values of the
					// cells that toGrid created.
					improveGrid(grid);
					resMap.put("grid", grid);

					if (!NCCEnv.isMerged()) {
						resMap.put("isMerged", false);
					} else {
						resMap.put("isMerged", true);
					}
				}
			} catch (Exception e) {
				ExceptionUtils.wrapException(e);
			}
		}
		return resMap;
	}

	/**
	 * 对结果进行处理
	 * 
	 * @param grid
	 * @throws BusinessException
	 */
	private void improveGrid(Grid grid) throws BusinessException {
		// The current language sequence picks which attribute supplies names. Sequence 1 uses the
		// base name; any other n reads "billtypename"+n or "name"+n, so sequence 2 reads
		// "billtypename2".
		int currLangIndex = MultiLangContext.getInstance().getCurrentLangSeq();
		if (null != grid && null != grid.getModel()) {
			String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
			
			for (Row row : grid.getModel().getRows()) {
				// 对核算主体进行处理，将显示值赋值为编码值
				Cell cell = row.getCell("src_defdoc1");
				if (null != cell && StringUtils.isBlank(cell.getDisplay())) {
					cell.setDisplay((String) cell.getValue());
				}
				
				// 设置源单据类型的名称
				Cell billTypeCell = row.getCell("src_billtype");
				
				
				if (null != billTypeCell && StringUtils.isBlank(billTypeCell.getDisplay()) && null != billTypeCell.getValue()) {
					String billTypeCode = (String) billTypeCell.getValue();
					// Codes that still contain a space after trimming are not looked up; other
					// codes are resolved within the session group. The display becomes the code
					// followed directly by the name, so code "X" and name "Y" show "XY".
					if (StringUtils.isNotEmpty(billTypeCode) && !billTypeCode.trim().contains(" ")) {
						BilltypeVO billtypeVO = FipBaseDataProxy.getBilltype(pk_group, billTypeCode.trim());
						if (null != billtypeVO && StringUtils.isNotBlank(billtypeVO.getBilltypename())) {
							if (currLangIndex == 1) {
								billTypeCell.setDisplay(billTypeCode + billtypeVO.getBilltypename());
							} else {
								billTypeCell.setDisplay(billTypeCode + billtypeVO.getAttributeValue("billtypename" +currLangIndex));
							}
						}
					}
				}
				
				// 账簿显示处理
				if (null != row.getCell("des_factor1")) {
					Cell  desFactor1 = row.getCell("des_factor1");
					String value = (String) desFactor1.getValue();
					if(StringUtils.isNotEmpty(value)) {
						// The cell value is used as an account-book primary key, and only the
						// first element of the lookup result is read.
						Object[] accBookVOS = BDCacheQueryUtil.queryVOsByIDs(AccbookVO.class, "pk_accbook", new String[] {value}, null);
						if(accBookVOS != null) {
							AccbookVO accbookVO = (AccbookVO) accBookVOS[0];
							if(accbookVO != null) {
								if (currLangIndex == 1) {
									desFactor1.setDisplay(accbookVO.getName());
								} else {
									desFactor1.setDisplay((String) accbookVO.getAttributeValue("name" +currLangIndex));
								}
							}
						}
					}
				}
				
			}
		}
	}
	
	/**
	 * 条件字段须是操作日志的字段
	 */
	private String getColumn(Conditions con) throws BusinessException {
		// Limits field names that are written directly into the SQL to attributes of
		// OperatingLogVO; any other name stops the query with a BusinessException.
		if (!Arrays.asList(new OperatingLogVO().getAttributeNames()).contains(con.getField())) {
			throw new BusinessException("no field " + con.getField() + " in the operating log");
		}
		return con.getField();
	}

	/**
	 * 获取源单据类型数据权限的sql语句
	 */
	private String getSrcBillTypeDataPowerSQL() {
		String returnSql = null;
		String strDataPowerSQL = null;
		String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
		String userId = SessionContext.getInstance().getClientInfo().getUserid();
		try {
			// Fetches the data-permission SQL for the bd_billtype reference in the fip module,
			// scoped to the session group and user. A BusinessException is only logged, which
			// leaves the result null and adds no restriction.
			strDataPowerSQL = ServiceLocator.find(INCCRefQry.class).getRefDataPowerSQL("bd_billtype", "pk_billtypeid",	"transtype", "fip", pk_group, userId);
		} catch(BusinessException e) {
			Logger.error(e.getMessage(), e);
		}

		if(StringUtils.isNotEmpty(strDataPowerSQL)){
			// Wraps the permission SQL in a subquery that selects permitted bill-type codes,
			// prefixed with " and " so the caller can append it directly.
			returnSql = " and src_billtype in (select pk_billtypecode from bd_billtype where " + strDataPowerSQL +")";
		}
		return returnSql;
	}
	
	
	/**
	 * Pairs custom-query rows with the page's logs. Each row whose column 0 equals a log's
	 * src_relationid becomes a list of field/value maps, with the i-th name in fields paired with
	 * column i. Rows without a matching log are dropped, and null is returned for empty inputs or
	 * when nothing matched.
	 */
	private List<List<HashMap<String,Object>>> mix(OperatingLogVO[] rs, List<List<Object>> selfDefQueryResult,String fields) {
		String[] exFields = null;
		if(fields != null) {
			exFields = fields.split(",");
		}
		if(rs==null||rs.length==0) {
			return null;
		}
		if(selfDefQueryResult==null||selfDefQueryResult.isEmpty()) {
			return null;
		}
		HashMap<String,OperatingLogVO> map= new HashMap<>();
		for (OperatingLogVO operatingLogVO : rs) {
			// Logs sharing a src_relationid collapse to the last one, since only the key's
			// presence is checked later.
			map.put(operatingLogVO.getSrc_relationid(), operatingLogVO);
		}
		ArrayList<List<HashMap<String , Object>>> list = new ArrayList<>();
		for (List<Object> exfield : selfDefQueryResult) {
			List<HashMap<String , Object>> filedMap = new ArrayList<>();
			Object object = exfield.get(0);
			OperatingLogVO operatingLogVO = map.get(object);
			if(operatingLogVO!=null&&exFields!=null) {
				for(int i=0;i<exFields.length;i++) {
					HashMap<String, Object> disMap = new HashMap<>();
					disMap.put("field", exFields[i]);
					// Column 0 is both the join key and the value of the first field name, so the
					// first name in fields labels the key column itself.
					disMap.put("value", exfield.get(i));
					filedMap.add(disMap);
				}
				list.add(filedMap);
			}
		}
		return list.isEmpty()?null:list;
	}

}
