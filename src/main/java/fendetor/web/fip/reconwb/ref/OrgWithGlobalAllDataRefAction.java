/*
 * Restricts an organisation reference to the organisations the current user may use in the
 * requested app. It reads the org type from the single reconciliation system found for the module
 * id, then asks one of two permission services for the allowed org keys. Those keys are handed to
 * the query info as filter pks. The SQL it returns only adds an enable-state test. Business
 * exceptions are logged and then passed to ExceptionUtils.wrapException.
 */
package fendetor.web.fip.reconwb.ref;

import nc.bs.logging.Logger;
import nc.vo.fip.reconwb.ReconSystemSingleVO;
import nc.vo.pub.BusinessException;
import nc.vo.util.SqlWhereUtil;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.pubitf.baseapp.apprbac.IAppAndOrgPermQueryPubService;
import fendetor.pubitf.baseapp.apprbac.IPermissionDomainService4NCC;
import fendetor.web.fip.reconwb.utils.ReconSystemUtil;
import fendetor.web.refer.sqlbuilder.AbstractRefSqlBuilder;

/**
 * 组织参照，按用户应用权限和对账系统的组织类型过滤
 */
public class OrgWithGlobalAllDataRefAction  extends AbstractRefSqlBuilder{
    /**
     * Keys read from the query-condition map: the application code and the module id.
     */
    public static final String KEY_APP_CODE = "AppCode";
    public static final String MODULE_ID = "moduleId";

    @Override
    public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
    	//集团pk
    	String strPk_group = this.getPk_group(refQueryInfo);

    	//当前用户
		String strPk_user = SessionContext.getInstance().getClientInfo().getUserid();
		//应用编码
		String strAppCode = refQueryInfo.getQueryCondition().get(KEY_APP_CODE);

		String moduleId = refQueryInfo.getQueryCondition().get(MODULE_ID);

		try {
			ReconSystemSingleVO onlyReconSystem = ReconSystemUtil.getOnlyReconSystem(moduleId, "N");
			String orgtype = null;
			// When no system is found, orgtype stays null and is still passed inside a one-element
			// array.
			if(onlyReconSystem != null){
				orgtype = onlyReconSystem.getReconsystem().getOrgtype();
			}
			String[] pks;
			// With multiGroup Y, the permitted orgs come from a query on user and app alone.
			// Otherwise the query also filters by orgtype and by the group from getPk_group.
			if("Y".equals(refQueryInfo.getQueryCondition().get("multiGroup"))){
				pks = ServiceLocator.find(IPermissionDomainService4NCC.class)
						.getAllPermissionPkorgs(strPk_user, strAppCode);
			}else{
				pks = ServiceLocator.find(IAppAndOrgPermQueryPubService.class)
						.queryUserPermOrgPksByAppAndWithOrgTypesFilter(strPk_user, strAppCode, new String[]{orgtype},
								strPk_group);
			}
    		// A null or empty permission result is replaced by the single key "~", so the filter
    		// list handed over is never empty.
    		if(pks==null || pks.length==0){
    			pks = new String[]{"~"};
    		}
        	refQueryInfo.setFilterPks(pks);

    		StringBuilder wherePart = new StringBuilder();
    		// Unless disabledDataShow is "true", only rows with accountenablestate = 2 are kept;
    		// when it is "true", the returned fragment is empty.
    		if(!"true".equals(refQueryInfo.getQueryCondition().get("disabledDataShow"))){
    			SqlWhereUtil util = new SqlWhereUtil("(accountenablestate = 2) ");
    			if(wherePart.toString().isEmpty()){
    				wherePart.append(util.getSQLWhere());
    			}else{
    				wherePart.append(" and ").append(util.getSQLWhere());
    			}
    		}
			return wherePart.toString();

		} catch (BusinessException e) {
			Logger.error(e.getMessage(),e);
			ExceptionUtils.wrapException(e);
		}

		return null;
    }
}
