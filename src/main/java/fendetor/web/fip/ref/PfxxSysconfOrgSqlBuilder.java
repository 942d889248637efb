/*
 * Finance-organization reference that first narrows rows to orgs the session user may access, by
 * setting filter keys on the query info. It then excludes the orgs named in the pk_org condition,
 * or uses the parent builder's extra SQL when pk_org is empty.
 */
package fendetor.web.fip.ref;

import nc.vo.fip.pub.FipStringUtils;
import nc.vo.fip.pub.SqlTools;
import nc.vo.pub.BusinessException;

import fendetor.base.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.container.ClientInfo;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.pubitf.baseapp.apprbac.IAppAndOrgPermQueryPubService;
import fendetor.web.refer.sqlbuilder.AbstractRefSqlBuilder;

public class PfxxSysconfOrgSqlBuilder extends AbstractRefSqlBuilder {

    /**
     * 财务组织权限ref过滤
     * @param refQueryInfo
     * @param refMeta
     * @return
     */
    @Override
    public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {

        // Called only for its effect on refQueryInfo; the returned SQL comes entirely from getSql.
        setFilterPks(refQueryInfo);

        return getSql(refQueryInfo, refMeta);
    }

    private String getSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {

        try {
            String pk_orgs = refQueryInfo.getQueryCondition().get("pk_org");
            // pk_org is a comma-separated list. SqlTools.getInStr combines the "pk_financeorg not
            // " prefix with the split keys, so listed orgs such as "A,B" form an exclusion.
            if (FipStringUtils.isNotEmpty(pk_orgs) && pk_orgs.split(",").length > 0) {

                return SqlTools.getInStr("pk_financeorg not ", pk_orgs.split(","), false);
            }
        }
        catch (BusinessException e) {
            ExceptionUtils.wrapException(e);
        }

        // Reached when pk_org is empty, or after a wrapped business error returns.
        return super.getExtraSql(refQueryInfo, refMeta);
    }

    private void setFilterPks(RefQueryInfo refQueryInfo) {

        ClientInfo clientInfo = SessionContext.getInstance().getClientInfo();
        String userId = clientInfo.getUserid();
        String pk_group = clientInfo.getPk_group();
        try {
            // User and group come from the session, not from the condition map; an empty or null
            // result leaves the filter keys unchanged.
            String[] pkorgs = ServiceLocator.find(IAppAndOrgPermQueryPubService.class).queryAllUserPermOrgPks(userId, pk_group);
            if (pkorgs != null && pkorgs.length > 0) {
                refQueryInfo.setFilterPks(pkorgs);
            }
        }
        catch (BusinessException e) {
            ExceptionUtils.wrapException(e);
        }
    }

}
