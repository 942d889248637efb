/*
 * Turns a custom query class, bill type, module code and a query-tree payload into query SQL
 * through IFipInterfaceService. The resulting map is stored in DefQuerySqlCache and also returned
 * to the caller.
 */
package fendetor.web.fip.generate.action;

import java.util.Map;

import nc.itf.fip.opreatinglog.IFipInterfaceService;

import fendetor.base.exception.ExceptionUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.web.fip.generate.tool.DefQuerySqlCache;

/**
 * 按自定义查询类、单据类型和模块编码获取查询条件
 */
public class GetDefQueryCondition implements ICommonAction {
    private static final String QUERYDATA = "queryData";
    private static final String DEFQUERYCLASS = "defQueryClass";
    private static final String DEFBILLTYPE = "defBilltype";
    private static final String DEFMODULECODE = "defModuleCode";

    /* (non-Javadoc)
     * @see fendetor.framework.web.action.itf.ICommonAction#doAction(fendetor.framework.web.container.IRequest)
     */
    @Override
    public Object doAction(IRequest request) {
        String requestBody = request.read();
        IJson json = JsonFactory.create();
        // The result stays null unless all three codes are non-empty and the query data parses to
        // a non-null QueryTreeFormatVO.
        Map<String, String> result = null;
        try {
            Map<String,Object> map = json.fromJson(requestBody, Map.class);
            if (map != null && map.size() > 0) {
                String defQueryClass = (String) map.get(DEFQUERYCLASS);
                String defBilltype = (String) map.get(DEFBILLTYPE);
                String defModuleCode = (String) map.get(DEFMODULECODE);
                // queryData is itself a JSON string nested in the body and is parsed in a second
                // pass into QueryTreeFormatVO.
                String queryData = (String) map.get(QUERYDATA);
                QueryTreeFormatVO formatVO = json.fromJson(queryData, QueryTreeFormatVO.class);
                if (StringUtils.isNotEmpty(defQueryClass) && StringUtils.isNotEmpty(defBilltype) &&
                		StringUtils.isNotEmpty(defModuleCode) && formatVO != null) {
                    IFipInterfaceService service = ServiceLocator.find(IFipInterfaceService.class);
                     result = service.getQuerySQL(defQueryClass, defBilltype, defModuleCode, formatVO);
                     // The same map that is cached is returned below.
                     DefQuerySqlCache.put(result);
                }
            }
        } catch (Exception e) {
            ExceptionUtils.wrapException(e);
        }
        return result;
        
    }

}
