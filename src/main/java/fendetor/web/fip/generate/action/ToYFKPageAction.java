/*
 * Takes one destination relation id from the JSON request body and builds a link to the matching
 * source documents in an external EM console. The fip relation records for that id supply the
 * source bill types and source relation ids, and these must share a single bill type whose system
 * code is EM. Otherwise the result is null or an error. The BIP transaction type id of that bill
 * type is posted to a workbench API through ICloudService to get the console URL. The source ids
 * are appended to it, or returned separately when there are more than 20, and
 * IYhtLoginService.genDiworkUrl produces the final URL.
 */
package fendetor.web.fip.generate.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.NCLocator;
import nc.itf.fip.opreatinglog.IBillTypeService;
import nc.itf.fip.relation.IFipRelation;
import nc.itf.uap.cloud.ICloudService;
import nc.itf.uap.cloud.enums.CloudEnum;
import nc.itf.uap.cloud.enums.FieldEnum;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.pub.SqlTools;
import nc.vo.fip.relation.FipRelationVO;
import nc.vo.fip.service.FipBasicRelationVO;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.billtype.BilltypeVO;
import nc.vo.pub.billtype.BipBillInfoVO;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.BusinessException;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.itf.uap.pf.INCCBipBillTypeService;
import fendetor.pubitf.bipintegrates.IYhtLoginService;

import org.apache.commons.lang3.ArrayUtils;

/**
 * @description
 *              <p>
 *  根据下游关联id联查上游EM单据页面
 *              </p>
 */
public class ToYFKPageAction implements ICommonAction {

    @Override
    public Object doAction(IRequest request) {
        // The body is parsed as a JSON object, and des_relationid must be a string or the cast
        // fails.
        Map<String, Object> map = JSON.parseObject(request.read());
        String des_relationid = (String)map.get("des_relationid");
        // The single id is wrapped in an array because SqlTools.getInStr builds its IN condition
        // from an array.
        String[] arrs = new String[] { des_relationid };
        OperatingLogVO[] vos;
        Set<String> set = new HashSet<String>();
        List<String> pkList = new ArrayList<String>();
        try {
            SessionContext.getInstance().setAppcode("10170410");
            List<OperatingLogVO> detailList = new ArrayList<OperatingLogVO>();
            String inSql = SqlTools.getInStr("des_relationid", arrs, true);
            IFipRelation fipRelation = ServiceLocator.find(IFipRelation.class);
            // When no relation record matches, null is returned further down.
            FipRelationVO[] relations = fipRelation.queryByWhere(inSql);
            List<OperatingLogVO> opLogsList = new ArrayList<>();
            if (ArrayUtils.isNotEmpty(relations)) {
                for (FipRelationVO vo : relations) {
                    // 单据大类
                    if (StringUtils.isNotEmpty(vo.getSrc_billtype())) {
                        set.add(vo.getSrc_billtype());
                    }
                    if (StringUtils.isNotEmpty(vo.getSrc_relationid())) {
                        // pkList keeps every non-empty source relation id in relation order,
                        // including duplicates.
                        pkList.add(vo.getSrc_relationid());
                    }
                    FipBasicRelationVO baseVO = FipBasicRelationVO.convertFromRelationVO(vo);
                    // Each relation is converted to an OperatingLogVO, so vos[0] can supply the
                    // source bill type below.
                    opLogsList.add(baseVO.convertToOperatingLogVO());
                }
            } else {
                return null;
            }
            detailList.addAll(opLogsList);
            vos = detailList.toArray(new OperatingLogVO[] {});
            // Relations spanning more than one source bill type raise a BusinessException with a
            // localized message.
            if (set.size() > 1) {
                // 多个单据大类
                throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
                        .getStrByID("10170410", "1101704100023"));
            }
            BilltypeVO billtypeVo = ServiceLocator.find(IBillTypeService.class)
                    .getBilltype(vos[0].getSrc_billtype());
            // A missing bill type record, or a system code other than EM (compared ignoring case),
            // returns null.
            if (billtypeVo == null || !"EM".equalsIgnoreCase(billtypeVo.getSystemcode())) {
                return null;
            }
            INCCBipBillTypeService bipBillTypeService = NCLocator.getInstance()
                    .lookup(INCCBipBillTypeService.class);
            // The BIP bill info is looked up by bill type code and the current invocation's group
            // id.
            BipBillInfoVO bipBillInfoVO = bipBillTypeService.CacheBipBillVo(billtypeVo.getPk_billtypecode(),
                    InvocationInfoProxy.getInstance().getGroupId());
            /* 获取控制台对应的url */
            // 查询交易类型url的路径
            String queryUrl = "/manager/rest/ncc/getUrlByTranstype";
            // 获取控制台关联url
            String emServiceUrl = null;
            Map<String, String> requestHeader = new HashMap<>();
            Map<String, Object> requestBody = new HashMap<>();
            requestHeader.put("Content-Type", "application/json");
            // The transaction type id sent to the workbench comes from the BIP bill info record.
            requestBody.put("transtypeId", bipBillInfoVO.getId());
            ICloudService cloudService = NCLocator.getInstance().lookup(ICloudService.class);
            String tenantId = cloudService.getTenantIdByFieldEnum(FieldEnum.FKGXCZ);
            requestBody.put("tenantId", tenantId);
            // 发请求获取交易类型对应的url
            String result = cloudService.callYmsAPI(CloudEnum.IUAP_APCOM_WORKBENCH, queryUrl, "POST", "json", requestHeader,
                    requestBody);
            try {
                // A null data field raises a BusinessException carrying the response message. This
                // framework exception is not a JSONException, so it reaches the outer catch.
                JSONObject jsonObject = JSONArray.parseObject(result);
                emServiceUrl = jsonObject.getString("data");
                if (null == emServiceUrl) {
                    throw new BusinessException(jsonObject.getString("message"));
                }
                emServiceUrl += "&integrationAction=liancha";
            } catch (JSONException e) {
                JSONObject retJo = JSONObject.parseObject(result);
                if (retJo.containsKey("code")) {
                    throw new BusinessException(retJo.getString("message"));
                }
            }
            String integrationIds = "";
            String[] postMessageIntegrationIds = new String[pkList.size()];
            // Both forms are built together. For example, ids [a, b, c] give the string "a,b,c"
            // and the array {a, b, c}.
            for (int i = 0; i < pkList.size(); i++) {
                if (i == pkList.size()-1) {
                    integrationIds += pkList.get(i);
                } else {
                    integrationIds += pkList.get(i) + ",";
                }
                postMessageIntegrationIds[i] = pkList.get(i);
            }
            Map<String, Object> resultMap = new HashMap<String, Object>();
            // 数量较多时不拼到url上，单独返回
            if (pkList.size() > 20) {
                resultMap.put("integrationIds", postMessageIntegrationIds);
            } else {
                emServiceUrl += "&integrationIds=" + integrationIds;
            }
            // 登录
            IYhtLoginService loginService = NCLocator.getInstance().lookup(IYhtLoginService.class);
            // The console URL goes through genDiworkUrl with the FKGXCZ field enum, the same enum
            // used to obtain the tenant id.
            String url = loginService.genDiworkUrl(emServiceUrl, FieldEnum.FKGXCZ, null, null, null);
            resultMap.put("url", url);
            // scene tells the client that the URL points to the EM console.
            resultMap.put("scene", "EM");
            return resultMap;
        } catch (Exception e) {
            ExceptionUtils.wrapException(e);
        }
        // This is reached only after an exception has been passed to wrapException.
        return null;
    }
}
