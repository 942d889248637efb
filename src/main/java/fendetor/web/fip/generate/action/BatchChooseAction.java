/*
 * Assigns batch group numbers to selected operating log rows. doAction reads three things from a
 * JSON body: the pks, the checked grouping fields and the group ids already in use. getValue loads
 * those fields for each log, optionally merging columns from a user-defined query through mix, and
 * sortByPks puts the rows back in pk order. Rows whose grouping values concatenate to the same
 * text share one four-digit id, and the result maps each pk_operatinglog to its id.
 */
package fendetor.web.fip.generate.action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nc.bs.logging.Logger;
import nc.cmpub.business.enumeration.CMSourceTypeEnum;
import nc.itf.fip.generate.IGenerateService;
import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.pub.lang.UFDate;

import fendetor.commons.collections.CollectionUtils;
import fendetor.commons.lang.ArrayUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.web.fip.generate.tool.DefQuerySqlCache;

public class BatchChooseAction implements ICommonAction {

    @SuppressWarnings("unchecked")
    @Override
    public Object doAction(IRequest request) {
        try {
            String body = request.read();
            var varMap = (Map<String, Object>) JsonFactory.create().fromJson(body, Map.class);
            String[] pks = null;
            if (varMap.get("pks") != null) {
                pks = ((List<String>) varMap.get("pks")).toArray(new String[0]);
            }
            // No keys means nothing to group, so null is returned rather than an empty map.
            if (ArrayUtils.isEmpty(pks)) {
                return null;
            }
            List<String> groupFields = null;
            if (varMap.get("checkedFields") != null) {
                groupFields = (List<String>) varMap.get("checkedFields");
            }
            List<HashMap<String, Object>> queryInfo = this.getValue(varMap, pks, groupFields);
            queryInfo = sortByPks(pks, queryInfo);
            List<String> groupidlist = new ArrayList<>();
            if (varMap.get("groupIds") != null) {
                groupidlist = (List<String>) varMap.get("groupIds");
            }
            int index = 1;
            HashMap<String, String> rtMap = new HashMap<>();
            // Without checked fields no grouping happens and the returned map is empty.
            if (groupFields != null) {
                HashMap<String, String> groupidmap = new HashMap<>();
                for (HashMap<String, Object> stringObjectHashMap : queryInfo) {
                    StringBuilder key = new StringBuilder();
                    // The key is the grouping values appended in field order with no separator; a
                    // null value appends the text "null".
                    for (String strKey : groupFields) {
                        Object bodyValueAt = stringObjectHashMap.get(strKey);
                        // Dates are turned into their local string, so equal dates give equal key
                        // text.
                        if (bodyValueAt instanceof UFDate) {
                            bodyValueAt = ((UFDate) bodyValueAt).toLocalString();
                        }
                        key.append(bodyValueAt);
                    }
                    String groupid = groupidmap.get(key.toString());
                    if (groupid == null) {
                        // index is not reset per row, so each new key takes the next number not
                        // already in groupIds. With groupIds ["0001","0002"] the first key gets
                        // "0003" and the next "0004".
                        groupid = getCode("" + (index++), 4);
                        while (groupidlist.contains(groupid)) {
                            groupid = getCode("" + (index++), 4);
                        }
                        groupidmap.put(key.toString(), groupid);
                    }
                    rtMap.put((String) stringObjectHashMap.get("pk_operatinglog"), groupid);
                }
            }
            return rtMap;
        } catch (Exception e) {
            ExceptionUtils.wrapException(e);
            return null;
        }
    }

    /**
     * Left-pads with zeros up to strLength, so "7" becomes "0007". Longer input is returned
     * unchanged, and null becomes all zeros.
     */
    private static String getCode(String code, int strLength) {
        if (code == null) {
            code = "0";
        }
        StringBuilder codeBuilder = new StringBuilder(code);
        while (codeBuilder.length() < strLength) {
            codeBuilder.insert(0, "0");
        }
        code = codeBuilder.toString();
        return code;
    }

    /**
     * Reorders the loaded rows to follow pks. A pk with no row is dropped, a pk listed twice
     * yields the same row twice, and if two rows share a pk_operatinglog the later one wins.
     */
    private List<HashMap<String, Object>> sortByPks(String[] pks, List<HashMap<String, Object>> queryInfo) {
        List<HashMap<String, Object>> listMap = new ArrayList<>();
        Map<String, HashMap<String, Object>> map = new HashMap<>(pks.length);
        for (HashMap<String, Object> mapValue : queryInfo) {
            map.put((String) mapValue.get("pk_operatinglog"), mapValue);
        }
        for (String pk : pks) {
            HashMap<String, Object> value = map.get(pk);
            if (!Objects.isNull(value)) {
                listMap.add(value);
            }
        }
        return listMap;
    }


    private List<HashMap<String, Object>> getValue(Map<String, Object> varMap, String[] pks,
                                                   List<String> frontSelectFields) {
        List<HashMap<String, Object>> resultMap = new ArrayList<>();
        // Returns an empty list when there are no keys or no fields to select, which makes
        // doAction return an empty map.
        if (ArrayUtils.isEmpty(pks) || CollectionUtils.isEmpty(frontSelectFields)) {
            return resultMap;
        }

        @SuppressWarnings("unchecked") var queryInfo = (Map<String, Object>) varMap.get("queryInfo");

        try {
            String fields = "";
            List<List<Object>> busiList = null;
            String type = null;

            if (queryInfo != null) {
                @SuppressWarnings("unchecked") var custconditionMap = (Map<String, Object>) queryInfo.get("userdefObj");
                String selDefsql = "";
                if (custconditionMap != null && !custconditionMap.isEmpty()) {
                    selDefsql = (String) custconditionMap.get("sql");
                    fields = (String) custconditionMap.get("fields");
                    type = (String) custconditionMap.get("type");
                }
                if (selDefsql != null && !selDefsql.isEmpty()) {
                    IGenerateService iGenerateService = ServiceLocator.find(IGenerateService.class);
                    // The custom SQL goes through DefQuerySqlCache.check before the service runs
                    // it; its rows are used only when the result is non-empty.
                    busiList = iGenerateService.getSelfDefQueryResult(DefQuerySqlCache.check(selDefsql));
                }
            }

            // Copies the front-end list, so adding the key and relation id columns leaves
            // groupFields, which doAction later uses for the key, unchanged.
            var selectFields = new ArrayList<>(frontSelectFields);
            selectFields.add("pk_operatinglog");
            // The relation id column follows the side named by type, the same side mix uses to
            // join custom rows.
            if ("DES".equals(type)) {
                selectFields.add("des_relationid");//查id
            } else {
                selectFields.add("src_relationid");//查id
            }

            for (var it=selectFields.iterator();it.hasNext();) {
                String field = it.next();
                // groupid and every field named in the custom "fields" list are dropped from the
                // database select, since their values come from the custom query through mix.
                if (field.equals("groupid") || fields != null && Arrays.asList(fields.split(",")).contains(field)) {
                    it.remove();
                }
            }
            OperatingLogVO[] vos = ServiceLocator.find(IOperatingLog.class).queryByPKs(selectFields.toArray(new String[0]), pks);
            if (vos != null && vos.length > 0) {
                List<List<HashMap<String, Object>>> extData = null;
                if (busiList != null && !busiList.isEmpty()) {
                    extData = this.mix(vos, busiList,fields, type);
                }
                for (var i = 0; i < vos.length; i++) {
                    var map = new HashMap<String,Object>();
                    OperatingLogVO vo = vos[i];
                    for (String key : selectFields){
                        map.put(key , vo.getAttributeValue(key));
                    }
                    if (CollectionUtils.isNotEmpty(extData)) {
                        // extData holds one entry per log in the same order as vos, so index i
                        // pairs each log with its custom values.
                        List<HashMap<String, Object>> mapList = extData.get(i);
                        for (HashMap<String, Object> extMap : mapList) {
                            map.put((String) extMap.get("field"), extMap.get("value"));
                        }
                    }
                    resultMap.add(map);
                }
            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage(), ex);
            ExceptionUtils.wrapException(ex);
        }
        return resultMap;
    }

    /**
     * Indexes the custom rows by their first column. For each log it looks up the row whose first
     * column equals the log's src relation id, or its des relation id for type "DES". A match
     * becomes field/value pairs joining fields[i] with column i: fields "rid,custname" and row
     * ["R1","X"] give rid=R1 and custname=X for a log with relation id R1. Unmatched logs get an
     * empty list so positions stay aligned, and a repeated first-column value keeps the last row.
     */
    private List<List<HashMap<String, Object>>> mix(OperatingLogVO[] logs, List<List<Object>> selfDefQueryResult, String fields, String type) {
        String[] exFields = null;
        if (fields != null) {
            exFields = fields.split(",");
        }
        if (ArrayUtils.isEmpty(logs)) {
            return null;
        }
        if (CollectionUtils.isEmpty(selfDefQueryResult)) {
            return null;
        }
        var map = new HashMap<String, List<Object>>();
        for (List<Object> exfield : selfDefQueryResult) {
            Object object = exfield.get(0);
            map.put((String) object, exfield);
        }
        var list = new ArrayList<List<HashMap<String, Object>>>();
        for (var operatingLogVO : logs) {
            var filedMap = new ArrayList<HashMap<String, Object>>();
            String field = operatingLogVO.getSrc_relationid();//查id
            if ("DES".equals(type)) {
                field = operatingLogVO.getDes_relationid();//查id
            }
            List<Object> exfield = map.get(field);
            // Column i must exist for each listed field; a match while fields is null throws
            // NullPointerException from requireNonNull.
            for (int i = 0; exfield != null && i < Objects.requireNonNull(exFields).length; i++) {
                HashMap<String, Object> disMap = new HashMap<>();
                disMap.put("field", exFields[i]);
                if ("isourcetype".equals(exFields[i])) {
                    // isourcetype values are turned into the enum's display name instead of the
                    // raw value.
                    CMSourceTypeEnum cMSourceTypeEnum = CMSourceTypeEnum.valueOf(CMSourceTypeEnum.class, exfield.get(i));
                    disMap.put("value", cMSourceTypeEnum.getName());
                } else {
                    disMap.put("value", exfield.get(i));
                }
                filedMap.add(disMap);
            }
            list.add(filedMap);
        }
        return list;
    }


}
