/*
 * Works out which page to open for the destination documents behind the selected operating-log
 * rows. Rows that already carry a destination bill type supply it and their destination relation
 * id directly. The other rows are reloaded by primary key from IOperatingLog, or, when nothing is
 * found there, from IFipRelation. The request then fails on more than one bill type or on a
 * missing relation id. Otherwise IBillRelatedAppService returns the target page, using the
 * multi-record variant when more than one distinct relation id was gathered.
 */
package fendetor.web.fip.generate.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.itf.fip.relation.IFipRelation;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.relation.FipRelationVO;

import fendetor.commons.collections.CollectionUtils;
import fendetor.commons.lang.ArrayUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.ui.pattern.grid.GridOperator;
import fendetor.putitf.riart.billtype.IBillRelatedAppService;

public class ToTotalAccountPageAction implements ICommonAction {

    @Override
    public Object doAction(IRequest request) {
        GridOperator operator = new GridOperator();
        OperatingLogVO[] vos;
        Map<String, Object> resMap = new HashMap<String, Object>();
        // 单据类型set
        Set<String> set = new HashSet<String>();
        try {
            SessionContext.getInstance().setAppcode("10170410");
            vos = (OperatingLogVO[]) operator.toVos(request);
            List<String> opList = new ArrayList<String>();
            // 下游关联ids
            Set<String> des_relationIds = new HashSet<String>();
            String desBillType = null;
            // 没有关联单据标识
            boolean noDesBillFlag = false;
            // A null or empty selection returns null instead of a map.
            if (vos != null && vos.length > 0) {
                for (OperatingLogVO vo : vos) {
                    // 单据
                    if (StringUtils.isNotEmpty(vo.getDes_billtype())) {
                        // desBillType keeps the last such row's type, which matches every other
                        // type whenever the single-type check below passes.
                        desBillType = vo.getDes_billtype();
                        set.add(vo.getDes_billtype());
                        if (StringUtils.isNotEmpty(vo.getDes_relationid())) {
                            des_relationIds.add(vo.getDes_relationid());
                        } else {
                            // The row has a bill type but no destination document, which later
                            // ends the request with noDesBillFlag.
                            noDesBillFlag = true;
                        }
                    } else {
                        // Rows without a bill type are only queued by primary key and resolved
                        // from stored data below.
                        opList.add(vo.getPk_operatinglog());
                    }
                }
            } else {
                return null;
            }
            if (CollectionUtils.isNotEmpty(opList)) {
                String[] pks = opList.toArray(new String[0]);
                IOperatingLog operatingLog = ServiceLocator.find(IOperatingLog.class);
                OperatingLogVO[] opLogs = operatingLog.queryByPKs(pks);
                if (ArrayUtils.isNotEmpty(opLogs)) {
                    for (OperatingLogVO vo : opLogs) {
                        if (StringUtils.isNotEmpty(vo.getDes_billtype())) {
                            set.add(vo.getDes_billtype());
                        }
                        if (StringUtils.isNotEmpty(vo.getDes_relationid())) {
                            des_relationIds.add(vo.getDes_relationid());
                        } else {
                            noDesBillFlag = true;
                        }
                    }
                    // desBillType is overwritten with the first reloaded log's type, even when
                    // direct rows already set it.
                    desBillType = opLogs[0].getDes_billtype();
                } else {// 已被处理掉的数据
                    // This runs only when no operating logs match, and it queries the relation
                    // records with the same keys.
                    IFipRelation fipRelation = ServiceLocator.find(IFipRelation.class);
                    FipRelationVO[] relations = fipRelation.queryByPKs(pks);
                    if (ArrayUtils.isNotEmpty(relations)) {
                        for (FipRelationVO vo : relations) {
                            if (StringUtils.isNotEmpty(vo.getDes_billtype())) {
                                set.add(vo.getDes_billtype());
                            }
                            // Unlike the operating-log path, a relation without a relation id does
                            // not set noDesBillFlag.
                            if (StringUtils.isNotEmpty(vo.getDes_relationid())) {
                                des_relationIds.add(vo.getDes_relationid());
                            }
                        }
                        desBillType = relations[0].getDes_billtype();
                    }
                }
            }
            // For example, rows of types A and B return success false with both types listed.
            if (set.size() > 1) {
                // 多个单据类型
                resMap.put("success", false);
                resMap.put("billtype", set.toArray(new String[0]));
            } else {
                if (noDesBillFlag) {// 没关联单据
                    resMap.put("success", false);
                    resMap.put("noDesBillFlag", 1);
                } else {
                    Map<String, String> map;
                    // Ids are collected in a set, so five rows sharing one relation id count as
                    // one and use the single-record page.
                    if (des_relationIds.size() > 1) {
                        // 多条数据跳转到业务的明细账查询页面
                        map = ServiceLocator.find(IBillRelatedAppService.class)
                                .queryRelatedAppInfo(desBillType, 4, true);
                    } else {
                        // 单个
                        map = ServiceLocator.find(IBillRelatedAppService.class)
                                .queryRelatedAppInfo(desBillType, 4, false);
                    }
                    if (map != null && map.size() > 0) {
                        resMap.put("success", true);
                        // The related app's pageurl is returned under the key url, alongside the
                        // app and page codes.
                        resMap.put("url", map.get("pageurl"));
                        resMap.put("appcode", map.get("appcode"));
                        resMap.put("pagecode", map.get("pagecode"));
                        resMap.put("desBilltype", desBillType);
                        // 下游关联id
                        resMap.put("des_relationids", des_relationIds);
                    } else {
                        // 无跳转信息
                        resMap.put("success", false);
                        // Here billtype is a single string, while the multi-type failure above
                        // returns an array.
                        resMap.put("billtype", desBillType);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionUtils.wrapException(e);
        }
        return resMap;
    }
}
