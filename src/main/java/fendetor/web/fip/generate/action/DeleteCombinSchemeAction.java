/*
 * Deletes a combine rule by the pk in the JSON body unless transfer templates still reference it.
 * A referenced rule raises a BusinessException with a localized message, which goes to
 * ExceptionUtils.wrapException. A successful delete returns "success", and an empty body returns
 * null.
 */
package fendetor.web.fip.generate.action;

import java.util.HashMap;
import java.util.Map;

import nc.itf.gl.fip.IVoucherSumRuleService;
import nc.vo.ml.NCLangRes4VoTransl;

import fendetor.base.exception.BusinessException;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.transtemplate.ITransTemplateQryService;

/**
 * 删除合并规则，已被转换模板引用时不允许删除
 *
 */
public class DeleteCombinSchemeAction implements  ICommonAction{
    private static final String PK = "pk";

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Object doAction(IRequest request) {
        String body = request.read();
        IJson json = JsonFactory.create();
        try {
            Map<String, String> map = json.fromJson(body, HashMap.class);
            if (map != null && map.size() >  0) {
                String pk = map.get(PK);
                Integer count = ServiceLocator.find(ITransTemplateQryService.class).queryTransTemplateCountByPkSumrule(pk);
                // The reference count is checked before deleting, so a rule in use is not removed;
                // a null count is treated as unused.
                if(count != null && count > 0){
                    throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("10170410","1101704100036"));
                }
                ServiceLocator.find(IVoucherSumRuleService.class).deleRuleByID(pk);
                return "success";
            }
        } catch (Exception e) {
            ExceptionUtils.wrapException(e);
        }
        return null;
    }
}
