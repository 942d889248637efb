/*
 * Limits a reference to the finance organization named in pkOrgs plus the org units that
 * IOrgRelationDataPubService links to it. The result is returned as a pk_org filter, with no extra
 * parameters or ordering.
 */
package fendetor.web.fip.ref;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nc.bs.sec.esapi.NCESAPI;
import nc.pubitf.org.IOrgRelationDataPubService;
import nc.vo.pub.BusinessException;

import fendetor.base.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.processor.IRefSqlBuilder;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.pubitf.platform.db.SqlParameterCollection;

public class OrgSqlBuilder implements IRefSqlBuilder {

    @Override
    public String getExtraSql(RefQueryInfo para, RefMeta meta) {
        // pkOrgs is used as a single key and is not split; a null or empty value adds no filter.
        String pk_org = para.getQueryCondition().get("pkOrgs");
        if (pk_org == null || "".equals(pk_org)) {
            return null;
        }
        List<String> orgPKs = new ArrayList<String>();
        // The given org goes in first, so the list is never empty when the SQL is built.
        orgPKs.add(pk_org);
        IOrgRelationDataPubService service = ServiceLocator.find(IOrgRelationDataPubService.class);
        Map<String, List<String>> orgmap;
        try {
            orgmap = service.queryOrgUnitByPkFinanceorg(new String[] { pk_org });
            if (orgmap != null && !orgmap.get(pk_org).isEmpty()) {
                orgPKs.addAll(orgmap.get(pk_org));
            }
            StringBuilder builder = new StringBuilder();
            // With related units the list becomes an IN clause; for example ["F","U1","U2"] gives
            // " and pk_org in ('F' ,'U1' ,'U2'  ) ". A comma follows every item except the last,
            // and the bracket closes after the last.
            if (orgPKs.size() > 1) {
                builder.append(" and pk_org in (");
                for (int i = 0; i < orgPKs.size(); i++) {
                    builder.append("'" + NCESAPI.clientSqlEncode(orgPKs.get(i)) + "' ");
                    if (i < orgPKs.size() - 1) {
                        builder.append(",");
                    }
                    else {
                        builder.append(" ) ");
                    }
                }
            }
            else {
                // With no related units, only the given org matches.
                builder.append(" and  pk_org='" + NCESAPI.clientSqlEncode(orgPKs.get(0)) + "'");
            }
            // The builder always has content at this point, so the fragment returned here is
            // non-null.
            return builder.length() == 0 ? null : builder.toString();
        }
        catch (BusinessException e) {
            // A business error is wrapped; if wrapping returns, null means no filter.
            ExceptionUtils.wrapBusinessException(e.getMessage(), e);
            return null;
        }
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
