/*
 * Builds the extra WHERE fragment and the permitted-key filter for an account book reference. The
 * target bill type in the query condition decides two things: a SQL restriction on the related
 * org, and the org types whose books the user may pick for the app code. getExtraSql works out
 * those org types. getFilterPks then asks the permission service once per type and merges the
 * results into the filter set on the RefQueryInfo.
 */
package fendetor.web.fip.generate.action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.bs.logging.Logger;
import nc.bs.sec.esapi.NCESAPI;
import nc.itf.fip.opreatinglog.IBillTypeService;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;

import fendetor.base.exception.ExceptionUtils;
import fendetor.commons.lang.ArrayUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.pubitf.baseapp.apprbac.IAppAndOrgPermQueryPubService;
import fendetor.web.refer.sqlbuilder.AbstractRefSqlBuilder;

/**
 * 账簿参照：按目的单据类型过滤账簿，并按应用权限限定可选账簿。
 */
public class AccountBookTreeRef4Fip extends AbstractRefSqlBuilder {
    public static final String KEY_APP_CODE = "AppCode";

    @Override
    public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
        String sql = "";
        try {
            Map<String, String> extMap = refQueryInfo.getQueryCondition();
            // A missing condition map becomes an empty one, so every later get returns null
            // instead of failing.
            extMap = extMap == null ? new HashMap<>() : extMap;

            String strPk_group = this.getPk_group(refQueryInfo);
            String strPk_user = SessionContext.getInstance().getClientInfo().getUserid();
            String strAppCode = extMap.get(KEY_APP_CODE);

            // The related org may arrive under "pkrelorg" or "pk_relorg"; the second is read only
            // when the first is blank.
            String pkrelorg = extMap.get("pkrelorg");
            if (StringUtils.isBlank(pkrelorg)) {
                pkrelorg = extMap.get("pk_relorg");
            }
            //根据前段传过来的类型进行分别处理
            String desBillType = extMap.get("desBillType");
            if (StringUtils.isNotEmpty(desBillType)) {
                // Any value other than these six codes is taken as a bill type key and replaced by
                // its code; when the lookup finds nothing the raw value is kept. "CM02" is not in
                // this list, so it is also looked up here before the test further down compares
                // against it.
                if (!"NRESA03".equals(desBillType) && !"C0".equals(desBillType) && !"DL".equals(desBillType) && !"CCA02".equals(desBillType) && !"4D19".equals(desBillType)&& !"ICA03".equals(desBillType)) {
                    BilltypeVO billtype = ServiceLocator.find(IBillTypeService.class).queryByPk(desBillType);
                    if (billtype != null) {
                        desBillType = billtype.getPk_billtypecode();
                    }
                }
            }
            // Stays empty for bill types that no branch below matches, which leaves getFilterPks
            // with nothing to query.
            List<String> orgTypeList = new ArrayList<>();

            if ("NRESA03".equals(desBillType)) {
                // Each branch adds its SQL only when a related org was given; without one, only
                // the permission filter narrows the list.
                if (StringUtils.isNotEmpty(pkrelorg)) {
                    //查询集团下启用的主账簿的过滤逻辑
                    sql = " and (pk_setofbook in (select pk_setofbook from org_liabilitybook where enablestate = 2 and pk_group='" + SessionContext.getInstance().getClientInfo().getPk_group() + "' and pk_relorg = '" + NCESAPI.sqlEncode(pkrelorg) + "')) ";
                }
                orgTypeList.add("LIABILITYBOOK0000000");
            } else if ("C0".equals(desBillType)) {
                if (StringUtils.isNotEmpty(pkrelorg)) {
                    sql = " and pk_relorg = '" + NCESAPI.sqlEncode(pkrelorg) + "' and accountenablestate = 2" ;
                }
                orgTypeList.add("ACCOUNTINGBOOK000000");//核算账簿
            } else {
                // These four codes allow both book types, so "DL", for example, queries
                // permissions for the liability and the accounting book types and merges them.
                if ("DL".equals(desBillType) || "CCA02".equals(desBillType)|| "CM02".equals(desBillType)|| "ICA03".equals(desBillType)) {
                    if (StringUtils.isNotEmpty(pkrelorg)) {
                        sql = " and pk_relorg = '" + NCESAPI.sqlEncode(pkrelorg) + "' and org_accbook.enablestate  = 2" ;
                    }
                    orgTypeList.add("LIABILITYBOOK0000000");
                    orgTypeList.add("ACCOUNTINGBOOK000000");//核算账簿
                } else {
                    if ("4D19".equals(desBillType)){
                        if (StringUtils.isNotEmpty(pkrelorg)) {
                            sql = " and pk_relorg = '" + NCESAPI.sqlEncode(pkrelorg) + "' and itemcostenablestate = 2 and itemcosttype = 1" ;
                        }
                        orgTypeList.add("ACCOUNTINGBOOK000000");//核算账簿
                    }
                }
            }
            String[] strUserPermOrgPksByApp = getFilterPks(strAppCode, strPk_group, strPk_user, orgTypeList.toArray(new String[0]));
            // An empty permission result is swapped for a single placeholder entry, so the filter
            // set passed on is never empty.
            if (ArrayUtils.isEmpty(strUserPermOrgPksByApp)) {
                strUserPermOrgPksByApp = new String[]{"User has no perm org by app code"};
            }
            refQueryInfo.setFilterPks(strUserPermOrgPksByApp);
        } catch (Exception e) {
            ExceptionUtils.wrapException(e);
        }

        return sql;
    }

    /**
     * Calls the permission service once per org type and unions the keys in a HashSet, so
     * duplicates collapse and the array order is not fixed. For example, types returning [o1,o2]
     * and [o2,o3] give o1, o2, o3. A BusinessException for one type is logged and the other types
     * are still queried; null orgTypes yield an empty array.
     */
    protected String[] getFilterPks(String strAppCode, String strPk_group, String strPk_user, String[] orgTypes) {
        Set<String> filteredList = new HashSet<>();
        if (orgTypes != null) {
            for (String orgType : orgTypes) {
                try {
                    String[] orgs = ServiceLocator.find(IAppAndOrgPermQueryPubService.class).queryUserPermOrgPksByAppAndWithOrgTypesFilter(
                            strPk_user, strAppCode, new String[]{orgType}, strPk_group);

                    if (orgs != null) {
                        filteredList.addAll(Arrays.asList(orgs));
                    }
                } catch (BusinessException ex) {
                    Logger.error(ex.getMessage(), ex);
                }
            }
        }
        return filteredList.toArray(new String[0]);
    }
}
