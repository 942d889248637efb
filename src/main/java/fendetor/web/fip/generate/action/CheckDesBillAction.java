/*
 * Checks the target bills of operating log rows chosen either by query conditions or by keys. With
 * type "1", each known condition key in the JSON body appends an encoded clause to a WHERE string
 * that starts from 1 = 1. An operateflag filter is then added and the service checks by that
 * clause. With type "2", the service checks the listed pks. Any other type, an empty body or an
 * empty key list leads to UFBoolean.FALSE.
 */
package fendetor.web.fip.generate.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import nc.bs.sec.esapi.NCESAPI;
import nc.itf.fip.opreatinglog.IBillTypeService;
import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.util.fi.pub.SqlUtils;
import nc.vo.pub.billtype.BilltypeVO;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;

import fendetor.base.exception.ExceptionUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

/**
 * 按查询条件或主键校验目的单据 action
 *
 */
public class CheckDesBillAction implements ICommonAction {

    private static final String TYPE = "type";
    private static final String PKS = "pks";

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Object doAction(IRequest request) {
        String body = request.read();
        IJson json = JsonFactory.create();
        try {
            Map map = json.fromJson(body, HashMap.class);
            // "1 = 1" lets every condition be appended as " and ...", whatever order the map
            // yields its entries in.
            String sqlWhere = " 1 = 1 ";
            if (map != null && map.size() > 0) {
                String rebuildType = (String) map.get(TYPE);
                if("1".equals(rebuildType)) {
                    for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // Keys not listed here, such as "type" itself, fall through and add
                        // nothing.
                        switch ((String) entry.getKey()) {
                            case "src_billtype":
                                String src_billtype = (String) entry.getValue();
                                if (StringUtils.isNotEmpty(src_billtype)) {
                                    // A comma list becomes a quoted IN list with each item
                                    // encoded: "A,B" gives src_billtype in ('A','B').
                                    String[] billtypes = src_billtype.split(",");
                                    if (billtypes != null && billtypes.length > 0) {
                                        String billtype = "";
                                        for (int i = 0; i < billtypes.length; i++) {
                                            if (i == 0) {
                                                billtype += "'" + NCESAPI.sqlEncode(billtypes[i]) + "'";
                                            } else {
                                                billtype += ",'" + NCESAPI.sqlEncode(billtypes[i]) + "'";
                                            }
                                        }
                                        sqlWhere += (" and src_billtype in (" + billtype + ")");
                                    }
                                }
                                break;
                            case "src_org":
                                String src_org = (String) entry.getValue();
                                // Unlike src_billtype, no emptiness check is made here; a null
                                // value throws inside the try.
                                sqlWhere += (" and " + SqlUtils.getInStr("src_org", src_org.split(",")));
                                break;
                            case "src_operator":
                                String srcOperate = (String) entry.getValue();
                                String[] operates = srcOperate.split(",");
                                if (operates != null && operates.length > 0) {
                                    String operate = "";
                                    for (int i = 0; i < operates.length; i++) {
                                        if (i == 0) {
                                            operate += "'" + NCESAPI.sqlEncode(operates[i]) + "'";
                                        } else {
                                            operate += ",'" + NCESAPI.sqlEncode(operates[i]) + "'";
                                        }
                                    }
                                    sqlWhere += (" and src_operator in (" + operate + ")");
                                }
                                break;
                            case "src_busidate":
                                // The date range is a map with firstValue and secondValue, and
                                // either bound may be missing. The lower bound is widened to the
                                // start of its day and the upper bound to the end of its day.
                                Map srcBusiMap = (Map) entry.getValue();
                                if (srcBusiMap != null) {
                                    if (srcBusiMap.get("firstValue") != null && StringUtils.isNotEmpty((String) srcBusiMap.get("firstValue"))) {
                                        sqlWhere += (" and src_busidate >='" + NCESAPI.sqlEncode(UFDate.getDate((String) srcBusiMap.get("firstValue")).asBegin().toString()) + "'");
                                    }
                                    if (srcBusiMap.get("secondValue") != null && StringUtils.isNotEmpty((String) srcBusiMap.get("secondValue"))) {
                                        sqlWhere += (" and src_busidate <='" + NCESAPI.sqlEncode(UFDate.getDate((String) srcBusiMap.get("secondValue")).asEnd().toString()) + "'");
                                    }
                                }
                                break;
                            case "src_defdoc1":
                                sqlWhere += (" and src_defdoc1 = " + "'" + NCESAPI.sqlEncode((String) entry.getValue()) + "'");
                                break;
                            case "src_freedef1":
                                sqlWhere += (" and src_freedef1 = " + "'" + NCESAPI.sqlEncode((String) entry.getValue()) + "'");
                                break;
                            case "src_freedef2":
                                sqlWhere += (" and src_freedef2 = " + "'" + NCESAPI.sqlEncode((String) entry.getValue()) + "'");
                                break;
                            case "src_freedef3":
                                sqlWhere += (" and src_freedef3 = " + "'" + NCESAPI.sqlEncode((String) entry.getValue()) + "'");
                                break;
                            case "des_billtype":
                                // The value is a bill type key resolved to its code; if no bill
                                // type is found, vo.getPk_billtypecode throws inside the try.
                                BilltypeVO vo = ServiceLocator.find(IBillTypeService.class).queryByPk((String) entry.getValue());
                                sqlWhere += (" and des_billtype = " + "'" + NCESAPI.sqlEncode(vo.getPk_billtypecode()) + "'");
                                break;
                            case "des_org":
                                String des_org = (String) entry.getValue();
                                sqlWhere += (" and " + SqlUtils.getInStr("des_org", des_org.split(",")));
                                break;
                        }
                    }
                    // Restricts the check to rows whose operateflag is 0 or at least 4.
                    sqlWhere += " and (operateflag = 0 or operateflag >= 4)" ;
                    return ServiceLocator.find(IOperatingLog.class).checkDesBillWithOneTemplateByWhere(sqlWhere);
                }else if("2".equals(rebuildType)){
                    // A missing or empty key list falls through to the FALSE result.
                    ArrayList<String> pks = (ArrayList<String>) map.get(PKS);
                    if(pks != null && pks.size() > 0) {
                        return ServiceLocator.find(IOperatingLog.class).checkDesBillWithOneTemplateByPKs(pks);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionUtils.wrapException(e);
        }
        return UFBoolean.FALSE;
    }

}
