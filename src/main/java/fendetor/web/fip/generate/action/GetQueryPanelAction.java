/*
 * Finds the query panel to show for a set of checked bill types. doAction looks up each type's
 * registration for the session group and sorts types into those with a web component and
 * query-condition class and those without. Any type without both yields an early return, with an
 * error message unless the call is a reload. Otherwise the first registration describes the panel,
 * and emptyFlag reports whether the types use more than one distinct panel.
 */
package fendetor.web.fip.generate.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.itf.fip.opreatinglog.IFipInterfaceService;
import nc.vo.fip.billregister.BillRegisterVO;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.lang.UFBoolean;

import fendetor.base.exception.ExceptionUtils;
import fendetor.commons.collections.CollectionUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;

public class GetQueryPanelAction implements ICommonAction {
    /**
     * checkedKeys carries the selected bill types, and isReload, when present, must be a JSON
     * boolean.
     */
    private static final String CHECKEDKEYS = "checkedKeys";
    private static final String ISRELOAD = "isReload";
    
    @Override
    public Object doAction(IRequest request) {
        String requestBody = request.read();
        IJson json = JsonFactory.create();
        Map<String,Object> resMap = new HashMap<>();
        List<Map<String,String>> resList = new ArrayList<>();
        try {
            @SuppressWarnings("unchecked")
            Map<String,Object> params = (Map<String, Object>) json.fromJson(requestBody, Map.class);
            @SuppressWarnings("unchecked")
            ArrayList<String> list = (ArrayList<String>) params.get(CHECKEDKEYS);
            UFBoolean isReload = params.get(ISRELOAD) == null ? UFBoolean.FALSE:UFBoolean.valueOf((boolean)params.get(ISRELOAD));
            // The group comes from the session rather than the request, so lookups are limited to
            // the caller's group.
            String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
            IFipInterfaceService service = ServiceLocator.find(IFipInterfaceService.class);
            // With no checked keys, the map is returned empty, without list or emptyFlag entries.
            if(list == null || list.size() <= 0){
                return resMap;
            }
            boolean flag = false;
            List<BillRegisterVO> registerList = new ArrayList<>();
            // A set, so a bill type checked twice is named once in the error message.
            Set<String> noWebcomponentList = new HashSet<>();
            for (String billtype : list) {
                // Empty keys are skipped, and a null registration is also skipped without being
                // reported as missing.
                if(StringUtils.isNotEmpty(billtype)){
                    try {
                        BillRegisterVO vo = service.getQueryPanel(pk_group,billtype);
                        if(vo == null){
                            continue;
                        }
                        // A type is usable only when both the web component and the
                        // query-condition class are set; a type missing either is reported.
                        if(StringUtils.isNotEmpty(vo.getWebcomponent()) && StringUtils.isNotEmpty(vo.getQueryconditionclass())){
                            registerList.add(vo);
                        } else {
                            flag = true;
                            noWebcomponentList.add(billtype);
                        }
                    } catch (Exception e) {
                        flag = true;
                        noWebcomponentList.add(billtype);
                    }
                }
            }
            // Any reported type stops processing. On a reload the error text is left out and an
            // empty map is returned, which avoids repeating the message.
            if(CollectionUtils.isNotEmpty(noWebcomponentList)){
                if(!isReload.booleanValue()){
                    resMap.put("errorMsg", NCLangRes4VoTransl.getNCLangRes().getStrByID("10170410", "1101704100097", null,new String[]{StringUtils.join(noWebcomponentList, ",")}));
                }
                return resMap;
            }
            ArrayList<String> panelList = new ArrayList<>();
            Set<String> transTypeList = new HashSet<>();
            if(!flag){
                for (BillRegisterVO vo : registerList) {
                    // panelList keeps distinct web components in first-seen order; for example,
                    // types using panels P, P, Q give [P, Q].
                    if(!panelList.contains(vo.getWebcomponent())){
                        panelList.add(vo.getWebcomponent());
                    }
                    transTypeList.add(vo.getPk_billtype());
                }
                // More than one distinct panel means the selection cannot share one query panel,
                // and this is signalled by emptyFlag.
                if(panelList.size() > 1){
                    flag = true;
                }
            }
            if(!registerList.isEmpty()){
                // Only the first registration supplies the panel, query class and module code.
                BillRegisterVO vo = registerList.get(0);
                Map<String,String> map = new HashMap<>();
                map.put("panel", vo.getWebcomponent());
                map.put("queryClass", vo.getQueryconditionclass());
                // billtype lists every checked key in request order, including skipped ones, while
                // transType lists the distinct registered types in no fixed order.
                map.put("billtype",String.join(",", list));
                map.put("transType",String.join(",",transTypeList));
                map.put("moduleCode",vo.getModulecode());
                resList.add(map);
            }
            resMap.put("list", resList);
            resMap.put("emptyFlag", flag);
            return resMap;
        } catch (Exception e) {              
             ExceptionUtils.wrapException(e);
        }
        return resMap;
    }

}
