/*
 * Resolves an org key posted as JSON into a base-data OrgVO for a target bill type, and returns it
 * with its name set for the current language. The "desBilltype" code picks one of three lookups
 * for the "org" value: a main accounting book lookup by finance org, a main liability book lookup,
 * or a factory query built as an SQL condition. The key that comes back is then loaded from the
 * base-data cache. A missing bill type, an unknown code, or a lookup that finds no key all return
 * null.
 */
package fendetor.web.fip.classdef.action;

import java.util.Map;

import nc.itf.fip.opreatinglog.IFactoryQueryService;
import nc.vo.bd.pub.BDCacheQueryUtil;
import nc.vo.ml.MultiLangContext;
import nc.vo.org.FactoryVO;
import nc.vo.org.OrgVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.classdef.IWebModuleClassdefService;

public class AccountingbookbyorgAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String requestBody = request.read();
		IJson json = JsonFactory.create();

		try {
			 Map<String, String> org = json.fromJson(
					requestBody, Map.class);
			String pkorg = org.get("org");
			String desBilltype = org.get("desBilltype");
			// An absent or empty bill type returns null before any service is called.
			if(desBilltype==null || "".equals(desBilltype))
				return null;
			String pk_org = "";
			if ("C0".equals(desBilltype)) {//主会计账簿
				// The service takes an array and answers with a map, which is read back by the
				// same pkorg key; a null or empty map leaves pk_org empty.
				Map<String, String> map = ServiceLocator.find(IWebModuleClassdefService.class).queryAccountingBookIDByFinanceOrgIDWithMainAccountBookweb(new String[] {pkorg});
				if (map != null && map.size() > 0)
					 pk_org = map.get(pkorg);
			} else if ("NRESA03".equals(desBilltype)) {//负债中心的主负债账簿
				String pk_liabilitybook = ServiceLocator.find(IWebModuleClassdefService.class).queryLiabilityBookIDByLiaCenterIDWithMainLiabilityBook(pkorg);
				pk_org = pk_liabilitybook;
			} else if ("CM02".equals(desBilltype)) {//工厂档案
				 String pk_group = SessionContext.getInstance().getClientInfo()
			                .getPk_group();
				    // The always-true 11 = 11 lets every later clause begin with "and". The
				    // condition limits rows to the session's group and the requested factory, and
				    // only the first row returned is used.
				    StringBuilder queryWhere = new StringBuilder();
			        queryWhere.append("11 = 11  and ( enablestate = 2 ) ");
				    StringBuilder sql = queryWhere.append(" and ( pk_group = '"
				              + pk_group
				              + "' ) and ( pk_factory = '" + escapeSql(pkorg) +"' ) order by code");
				    FactoryVO[] vos = ServiceLocator.find(IFactoryQueryService.class).queryFactoryByCondition(sql.toString());
				    if(vos != null && vos.length > 0)
				    	pk_org = vos[0].getPk_factory();
			}
			// pk_org stays empty for any code other than the three handled above, so unknown codes
			// also return null.
			if(pk_org == null || "".equals(pk_org))
				return null;
			
			Object[] orgvo = BDCacheQueryUtil.queryVOsByIDs(OrgVO.class, "pk_org",new String[] {pk_org}, null);
			// Language index 1 leaves the name attribute as it is. Any other index n copies the
			// attribute "name"+n into name; for example, index 2 reads name2.
			int currLangIndex = MultiLangContext.getInstance().getCurrentLangSeq();
			if (currLangIndex == 1) {
	            ((OrgVO)orgvo[0]).setAttributeValue("name", ((OrgVO)orgvo[0]).getAttributeValue("name"));
	        }else{
	        	((OrgVO)orgvo[0]).setAttributeValue("name", ((OrgVO)orgvo[0]).getAttributeValue("name"+currLangIndex));
	        }
			return orgvo;
			
			
		} catch (BusinessException e) {
			// Business errors are passed to wrapException. The method falls through to return null
			// only if that call returns normally.
			ExceptionUtils.wrapException(e.getMessage(), e);
		}
		return null;
	}

	// 转义单引号，避免请求参数拼入 SQL 条件时被注入
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
