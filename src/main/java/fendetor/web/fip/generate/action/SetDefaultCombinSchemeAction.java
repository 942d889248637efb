/*
 * Makes a chosen combination scheme the default for an accounting book, working from a JSON map
 * with the scheme key, destination book and node type. doAction loads the book's current default
 * schemes and checks that the chosen scheme's book level matches the node type. It then either
 * adds a new default record or updates the existing one, depending on whether the old default's
 * book and the requested node are at group or unit level. It returns "success" after a change, and
 * null when the map is empty or the book has no default yet.
 */
package fendetor.web.fip.generate.action;

import java.util.HashMap;
import java.util.Map;

import nc.itf.gl.fip.IVoucherSumRuleQryService;
import nc.itf.gl.fip.IVoucherSumRuleService;
import nc.itf.org.ISetOfBookQryService;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.org.SetOfBookVO;
import nc.vo.voucher.fip.Aggcombinscheme;
import nc.vo.voucher.fip.DefaultCombineScheme;

import fendetor.base.exception.BusinessException;
import fendetor.commons.lang.ArrayUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

public class SetDefaultCombinSchemeAction implements ICommonAction {
    /**
     * Keys read from the request map. UNIT is the nodeType value for a unit node, and any other
     * value is handled as group level.
     */
    private static final String PK = "pk";
    private static final String DES_ORG = "des_org";
    private static final String NODETYPE = "nodeType";
    private static final String UNIT = "unit";

    @SuppressWarnings("unchecked")
    @Override
    public Object doAction(IRequest request) {
        // 读取jsonstr
        String str = request.read();
        // 解析json对象
        IJson json = JsonFactory.create();
        try {
            // The map is parsed untyped, so each value read as a String must arrive as a JSON
            // string, or the assignment throws ClassCastException.
            Map<String, String> map = json.fromJson(str, HashMap.class);
            if (map != null && map.size() > 0) {
                String pk = map.get(PK);
                String des_org = map.get(DES_ORG);
                String nodeType = map.get(NODETYPE);
                DefaultCombineScheme conditionVO = new DefaultCombineScheme();
                conditionVO.setPk_accounttingbook(des_org);
                IVoucherSumRuleService service = ServiceLocator.find(IVoucherSumRuleService.class);
                // Only books that already have a default scheme are handled; with none found,
                // nothing is written and null is returned.
                DefaultCombineScheme[] resultVos = service.queryDefaultCombineScheme(conditionVO);
                if (ArrayUtils.isNotEmpty(resultVos)) {
                    // 查询选中方案所属账簿是否是集团级账簿
                    Aggcombinscheme scheme = ServiceLocator.find(IVoucherSumRuleQryService.class).queryByID(pk);
                    ISetOfBookQryService setOfBookQryService = ServiceLocator.find(ISetOfBookQryService.class);
                    SetOfBookVO[] schemeSetOfBookVOs = setOfBookQryService
                            .queryVOsByPks(new String[] { (String) scheme.getParentVO().getAttributeValue("pk_accountingbook") });
                    // A scheme whose book resolves to a set of books cannot be set on a unit node,
                    // and one that does not resolve cannot be set on a group node. Each case
                    // throws its own localized BusinessException.
                    if (ArrayUtils.isNotEmpty(schemeSetOfBookVOs) && UNIT.equals(nodeType)) {
                        throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("10170410", "1101704100084"));
                    } else if (ArrayUtils.isEmpty(schemeSetOfBookVOs) && !UNIT.equals(nodeType)) {
                        throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("10170410", "1101704100085"));
                    }

                    // 查询原默认方案的账簿是否为集团级账簿
                    boolean jiTuanFlag = Boolean.TRUE;
                    // jiTuanFlag starts true and turns false when the first existing default's
                    // book is not found as a set of books.
                    DefaultCombineScheme defaultCombineScheme = resultVos[0];
                    SetOfBookVO[] defaultSetOfBookVOs = setOfBookQryService
                            .queryVOsByPks(new String[] { defaultCombineScheme.getPk_accounttingbook() });
                    if (ArrayUtils.isEmpty(defaultSetOfBookVOs)) {
                        jiTuanFlag = Boolean.FALSE;
                    }
                    // 原来是集团级账簿，现在选择的是单位，新增默认方案
                    if (UNIT.equals(nodeType) && jiTuanFlag) {
                        DefaultCombineScheme defaultCombine = new DefaultCombineScheme();
                        defaultCombine.setPk_combinscheme(pk);
                        defaultCombine.setPk_accounttingbook(des_org);
                        service.setDefaultCombineScheme(defaultCombine);
                    }
                    // 原来是单位级账簿，现在选择的也是单位，执行更新
                    if (UNIT.equals(nodeType) && !jiTuanFlag) {
                        // Only resultVos[0] is updated, even when several defaults were returned.
                        resultVos[0].setPk_combinscheme(pk);
                        service.updateDefaultCombineScheme(resultVos[0]);
                    }
                    // 原来是集团级账簿，现在选择的也是集团，执行更新
                    if (!UNIT.equals(nodeType) && jiTuanFlag) {
                        resultVos[0].setPk_combinscheme(pk);
                        service.updateDefaultCombineScheme(resultVos[0]);
                    }
                    // 原来是单位级账簿，现在选择的是集团，新增默认方案
                    if (!UNIT.equals(nodeType) && !jiTuanFlag) {
                        DefaultCombineScheme defaultCombine = new DefaultCombineScheme();
                        defaultCombine.setPk_combinscheme(pk);
                        defaultCombine.setPk_accounttingbook(des_org);
                        service.setDefaultCombineScheme(defaultCombine);
                    }
                    return "success";
                }
            }
        } catch (Exception e) {
            // Any exception, including the level mismatches above, goes to
            // ExceptionUtils.wrapException. If that returns, null is returned.
            ExceptionUtils.wrapException(e);
        }
        return null;
    }
}
