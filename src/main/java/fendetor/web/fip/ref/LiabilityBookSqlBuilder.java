/*
 * Limits a reference to organizations the current user has permission for, by setting filter keys
 * on the query info rather than returning SQL. All three builder methods return null, so no WHERE
 * fragment, parameters or ordering are added.
 */
package fendetor.web.fip.ref;

import fendetor.base.exception.ExceptionUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.container.ClientInfo;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.processor.IRefSqlBuilder;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.pubitf.baseapp.apprbac.IAppAndOrgPermQueryPubService;
import fendetor.pubitf.platform.db.SqlParameterCollection;

public class LiabilityBookSqlBuilder implements IRefSqlBuilder {

	@Override
	public String getExtraSql(RefQueryInfo para, RefMeta meta) {

		try {
			// userId and pk_group in the condition only act as a switch. When both are non-blank,
			// the permission query runs with the user and group from the session.
			String userId = para.getQueryCondition().get("userId");
			String pk_group = para.getQueryCondition().get("pk_group");
	        if (StringUtils.isNotBlank(userId) && StringUtils.isNotBlank(pk_group)) {
	            ClientInfo clientInfo = SessionContext.getInstance().getClientInfo();
	            String[] pkorgs = ServiceLocator.find(IAppAndOrgPermQueryPubService.class).queryAllUserPermOrgPks(clientInfo.getUserid(), clientInfo.getPk_group());
	            // An empty or null permission list leaves the query's filter keys unchanged.
	            if (pkorgs != null && pkorgs.length > 0) {
	                para.setFilterPks(pkorgs);
	            }
	        }        
		}
		catch(Exception e) {
			// Every exception, checked or unchecked, goes to ExceptionUtils.wrapException; if that
			// returns, null is returned as usual.
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

	@Override
	public SqlParameterCollection getExtraSqlParameter(RefQueryInfo para, RefMeta meta) {

		return null;
	}

	@Override
	public String getOrderSql(RefQueryInfo para, RefMeta meta) {
		return null;
	}

	
}
