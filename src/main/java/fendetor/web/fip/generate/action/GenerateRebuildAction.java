/*
 * Reads a JSON request and asks the operating-log service to recompute entries, either by a WHERE
 * clause built from filter fields (type "1") or by an explicit list of primary keys (type "2"). In
 * condition mode each recognized key appends an " and ..." clause to a string seeded with " 1=1 ",
 * and the result is limited to operateflag 0 or at least 4. The amount filter wraps the varchar
 * column in a cast chosen by getDataBaseType. The where string or the pk list, with the org-rule
 * flag and, outside a merged environment, the batch number, goes to IOperatingLog through
 * paramMap. A null or empty body returns null; an unrecognized type returns "success" without
 * calling the service.
 */
package fendetor.web.fip.generate.action;

import com.yonyou.cloud.ncc.NCCEnv;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nc.bs.logging.Logger;
import nc.bs.sec.esapi.NCESAPI;
import nc.itf.fip.opreatinglog.IBillTypeService;
import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.jdbc.framework.ConnectionFactory;
import nc.jdbc.framework.crossdb.CrossDBConnection;
import nc.util.fi.pub.SqlUtils;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDouble;

import fendetor.base.exception.ExceptionUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

public class GenerateRebuildAction implements ICommonAction {

	private static final String TYPE = "type";
	private static final String RULE = "rule";
	private static final String PKS = "pks";

	/**
	 * Each constant's VALUE is its number as a String, so it can be compared directly with the
	 * "type" value read from the JSON body.
	 */
	enum  RebuildType{
		REBUILD_CONDITION(1),
		REBUILD_PKS(2);

		public final String VALUE;

		RebuildType(int value){
			VALUE = String.valueOf(value);
		}
	}

	@Override
	public Object doAction(IRequest request) {
		String jsonStr = request.read();
		IJson json = JsonFactory.create();
		// The " 1=1 " seed lets every filter add its condition with the same " and " prefix,
		// whatever order the keys arrive in.
		String sqlWhere = " 1=1 ";
		boolean useOrgRule = false;
		// Shared by both modes; only the keys that mode needs are added before the service call.
		Map<String, Object> paramMap = new HashMap<>(); //分流：参数
		try {
			Map<String, Object> map = json.fromJson(jsonStr, HashMap.class);
			if (map == null || map.size() <= 0) {
				return null;
			}
			if (!NCCEnv.isMerged()) {
				paramMap.put("sagas_batchno", map.get("batchno"));
			}
			String rebuildType = (String) map.get(TYPE);
			if (RebuildType.REBUILD_CONDITION.VALUE.equals(rebuildType)) {
				// HashMap iteration order is arbitrary, so the clause order varies, but every
				// clause is joined with "and" and the filter is the same.
				for (Map.Entry<String, Object> entry : map.entrySet()) {
					switch (entry.getKey()) {
						case "src_billtype":
							String src_billtype = (String) entry.getValue();
							// A comma-separated value such as "A,B" is split into two codes, which
							// SqlUtils.getInStr turns into the column's IN condition.
							sqlWhere += " and "
									+ SqlUtils.getInStr("src_billtype", src_billtype.split(","));
							break;
						case "src_org":
							String src_org = (String) entry.getValue();
							sqlWhere += " and " + SqlUtils.getInStr("src_org", src_org.split(","));
							break;
						case "src_operator": //受理人
							String srcOperate = (String) entry.getValue();
							sqlWhere += " and " + SqlUtils.getInStr("src_operator", srcOperate.split(","));
							break;
						case "src_busidate":
							// The date filter is a nested map with optional "firstValue" and
							// "secondValue" bounds; a bound that is null or empty adds no clause.
							Map<String, Object> srcBusiMap = (Map<String, Object>) entry.getValue();
							if (srcBusiMap != null) {
								if (srcBusiMap.get("firstValue") != null && StringUtils.isNotEmpty((String) srcBusiMap.get("firstValue"))) {
									// Both bounds are inclusive (>= and <=), and each date text is
									// passed through NCESAPI.sqlEncode before it is quoted.
									sqlWhere += " and src_busidate >='" + NCESAPI.sqlEncode(UFDate.getDate((String) srcBusiMap.get("firstValue")).asBegin().toString()) + "'";
								}
								if (srcBusiMap.get("secondValue") != null && StringUtils.isNotEmpty((String) srcBusiMap.get("secondValue"))) {
									sqlWhere += " and src_busidate <='" + NCESAPI.sqlEncode(UFDate.getDate((String) srcBusiMap.get("secondValue")).asEnd().toString()) + "'";
								}
							}
							break;
						case "src_defdoc1":
							sqlWhere += " and src_defdoc1 = '" + NCESAPI.sqlEncode((String) entry.getValue()) + "'";
							break;
						case "src_freedef1":
							sqlWhere += " and src_freedef1 = '" + NCESAPI.sqlEncode((String) entry.getValue()) + "'";
							break;
						case "src_freedef2":
							sqlWhere += " and src_freedef2 = '" + NCESAPI.sqlEncode((String) entry.getValue()) + "'";
							break;
						case "src_freedef3":
							// A blank amount adds no clause. Text that UFDouble cannot parse
							// throws, and the outer catch handles it.
							String value = (String) entry.getValue();
							if (StringUtils.isNotBlank(value)) {
								UFDouble src_money = new UFDouble(value);
								// The database type is read only when this filter is present, and
								// each read opens and closes its own connection.
								int databaseType = getDataBaseType();
								String src_freedef3_sql;
								// Codes 1 and 12 get their own conversion. Codes 2 and 7, and any
								// other code including -1, all use the same CAST to NUMERIC(28,8).
								if (databaseType == 1) {
									src_freedef3_sql = "to_number(src_freedef3)";
								} else if (databaseType == 12) {
									/*
                                     把varchar转换成decimal(高精度)
									 */
									src_freedef3_sql = "CONVERT(src_freedef3,DECIMAL)";
								} else if (databaseType == 2) {
									src_freedef3_sql = "CAST (src_freedef3 AS NUMERIC(28,8))";
								} else if (databaseType == 7) {
									src_freedef3_sql = "CAST (src_freedef3 AS NUMERIC(28,8))";
								} else {
									src_freedef3_sql = "CAST (src_freedef3 AS NUMERIC(28,8))";
								}

								// The amount is appended unquoted, so the comparison is numeric
								// against the cast column.
								sqlWhere += " and " + src_freedef3_sql + " = " + src_money;
							}
							break;
						case "des_billtype":
							// The request carries a bill-type primary key, and the condition
							// compares des_billtype with the code looked up from it.
							BilltypeVO vo = ServiceLocator.find(IBillTypeService.class).queryByPk((String) entry.getValue());
							sqlWhere += " and des_billtype = '" + NCESAPI.sqlEncode(vo.getPk_billtypecode()) + "'";
							break;
						case "des_org":
							String desOrgs = (String) entry.getValue();
							sqlWhere += " and " + SqlUtils.getInStr("des_org", desOrgs.split(","));
							break;
						case RULE:
							// The rule key sets only the org-rule flag and adds nothing to the
							// SQL.
							useOrgRule = (boolean) entry.getValue();
							break;
						default:
							break;
					}

				}
				sqlWhere += " and (operateflag=0 or operateflag>=4)"; //查询待处理和异常
				paramMap.put("queryWhere", sqlWhere);
				paramMap.put("isUseOrgRule", useOrgRule);
				ServiceLocator.find(IOperatingLog.class).recomputeByWhere(paramMap);
			} else if (RebuildType.REBUILD_PKS.VALUE.equals(rebuildType)) {
				// In pk mode the RULE value is unboxed directly, so a missing flag throws and is
				// handled by the catch.
				ArrayList<String> pks = (ArrayList<String>) map.get(PKS);
				useOrgRule = (boolean) map.get(RULE);
				// A null or empty pk list skips the service call but still returns "success".
				if (pks != null && pks.size() > 0) {
					paramMap.put("pklist", pks);
					paramMap.put("isUseOrgRule", useOrgRule);
					ServiceLocator.find(IOperatingLog.class).recomputeByPKs(paramMap);
				}
			}
			return "success";
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
			return null;
		}
	}

	/**
	 * Opens a connection only to read its database type code. It returns -1 when the connection is
	 * not a CrossDBConnection. An SQLException is logged and rethrown as a BusinessException with
	 * a localized message, and the finally block closes any connection that is still open.
	 */
	private static int getDataBaseType() throws BusinessException {
		int databaseType = -1;
		Connection con = null;
		try {
			con = ConnectionFactory.getConnection();
			if (con instanceof CrossDBConnection) {
				databaseType = ((CrossDBConnection) con).getDatabaseType();
			}
		} catch (SQLException e) {
			Logger.error("", e);
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-0020"));
		} finally {
			try {
				if (con != null && !con.isClosed()) {
					con.close();
				}
			} catch (SQLException e) {
				Logger.error(e.getMessage());
			}
		}
		return databaseType;
	}
}
