/*
 * Returns the default voucher combine scheme for a target book as a bill card, creating and saving
 * one when the book has none. doAction reads the JSON body and looks the scheme up by the des_org
 * value. If none exists, it checks the book: the account book when type is unit, the set of books
 * otherwise. It then saves a fixed default scheme and registers it as the book's default. The
 * scheme is wrapped as a head-plus-body bill, converted through the page template by convert and
 * getAreaInfo, translated, and given a display label.
 */
package fendetor.web.fip.generate.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.itf.gl.fip.IVoucherSumRuleQryService;
import nc.itf.gl.fip.IVoucherSumRuleService;
import nc.itf.org.IAccBookQryService;
import nc.itf.org.ISetOfBookQryService;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.org.AccbookVO;
import nc.vo.org.SetOfBookVO;
import nc.vo.pub.AggregatedValueObject;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.voucher.fip.Aggcombinscheme;
import nc.vo.voucher.fip.CombinschemeVO;
import nc.vo.voucher.fip.DefaultCombineScheme;
import nc.vo.voucher.fip.Expaccount;

import fendetor.commons.lang.ArrayUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.core.reflect.Constructor;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.convert.pattern.BillCardConvertor;
import fendetor.framework.web.convert.pattern.CardAreaInfo;
import fendetor.framework.web.convert.pattern.CardPosition;
import fendetor.framework.web.convert.translate.Translator;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.config.Area;
import fendetor.framework.web.ui.config.PageTemplet;
import fendetor.framework.web.ui.config.TempletQueryPara;
import fendetor.framework.web.ui.config.TempletResource;
import fendetor.framework.web.ui.meta.AreaType;
import fendetor.framework.web.ui.pattern.billcard.BillCard;
import fendetor.framework.web.ui.pattern.billcard.SpecilAggBill;

/**
 * 获取默认汇总方案
 */
public class GetDefaultCombinSchemeAction implements ICommonAction {

    /**
     * Keys read from the request JSON: des_org holds the book primary key, pageCode and appCode
     * select the card template, and type switches the book check.
     */
    private static final String DES_ORG = "des_org";
    private static final String PAGECODE = "pageCode";
    private static final String APPCODE = "appCode";
    private static final String TYPE = "type";
    /**
     * Only this exact type value takes the account-book branch; any other value, including a
     * missing type, is treated as a set-of-books key.
     */
    private static final String UNIT = "unit";

    @Override
    public Object doAction(IRequest request) {
        String requestBody = request.read();
        IJson json = JsonFactory.create();
        try {

            @SuppressWarnings("unchecked")
            Map<String, String> map = (Map<String, String>) json.fromJson(requestBody, HashMap.class);
            // An empty or unparsable body yields null rather than an empty card.
            if (map == null || map.size() <= 0) {
                return null;
            }
            String pk_accountingbook = map.get(DES_ORG);
            String type = map.get(TYPE);
            IVoucherSumRuleQryService sumRuleQryService =
                ServiceLocator.find(IVoucherSumRuleQryService.class);
            // 已经存在,则直接返回
            Aggcombinscheme scheme = sumRuleQryService.queryByPkAccountingBook(pk_accountingbook);
            // Creation runs only when no scheme is stored yet; an existing scheme skips all book
            // checks and is returned as it is.
            if (scheme == null) {
                String[] pkStr = {pk_accountingbook};

                // 当vo为空时
                if (UNIT.equals(type)) {
                    IAccBookQryService accBookQryService =
                        ServiceLocator.find(IAccBookQryService.class);
                    // The single key is wrapped in an array because the query service takes a key
                    // list; only the first returned book is used.
                    AccbookVO[] accbookVOs = accBookQryService.queryVOsByPks(pkStr);
                    if (accbookVOs == null || accbookVOs.length == 0) {
                        return null;
                    }
                    AccbookVO accbookVO = accbookVOs[0];
                    // 账簿属性为2时不设置凭证汇总方案
                    if ("2".equals(accbookVO.getBookproperties())) {
                        return null;
                    }
                    // From here on, the scheme is created and bound against the account book's set
                    // of books, not the account book itself. For example, des_org = B1 with set of
                    // books S1 saves the default scheme under S1.
                    pk_accountingbook = accbookVO.getPk_setofbook();
                } else {
                    ISetOfBookQryService setOfBookQryService =
                        ServiceLocator.find(ISetOfBookQryService.class);
                    // If the set-of-books lookup returns nothing, the code does not stop; it still
                    // creates a scheme for the given key.
                    SetOfBookVO[] setOfBookVOs = setOfBookQryService.queryVOsByPks(pkStr);
                    // 责任账簿不设置凭证汇总方案
                    if (ArrayUtils.isNotEmpty(setOfBookVOs)) {
                        SetOfBookVO setOfBookVO = setOfBookVOs[0];
                        if (setOfBookVO != null && setOfBookVO.getIsliabilitybook() != null
                            && setOfBookVO.getIsliabilitybook().booleanValue()) {
                            return null;
                        }
                    }
                }

                // The default scheme always has code and name "default", combines same accounts
                // and different exchange-rate info, and leaves direction, expense splitting and
                // code ordering off.
                CombinschemeVO parent = new CombinschemeVO();
                parent.setCode("default");
                parent.setName("default");
                parent.setCombintype("3");
                parent.setDetailorder("3");
                parent.setIscombinsameacc(UFBoolean.TRUE);
                parent.setIscombindifdirection(UFBoolean.FALSE);
                parent.setIscombindifexp(UFBoolean.FALSE);
                parent.setIsorderbycode(UFBoolean.FALSE);
                parent.setPk_accountingbook(pk_accountingbook);
                parent.setIscombindifexrateinfo(UFBoolean.TRUE);

                AggregatedValueObject aggvo = new Aggcombinscheme();
                aggvo.setParentVO(parent);

                IVoucherSumRuleService service =
                    ServiceLocator.find(IVoucherSumRuleService.class);
                // saveRule returns the stored aggregate, whose head carries the new primary key
                // needed below; a null result ends the request with null.
                scheme = (Aggcombinscheme) service.saveRule(aggvo);

                if (scheme == null) {
                    return null;
                }
                // 设置该记录为默认方案

                DefaultCombineScheme conditionVO = new DefaultCombineScheme();
                conditionVO.setPk_accounttingbook(pk_accountingbook);
                // Binds the book to the saved scheme's key so that the next
                // queryByPkAccountingBook call finds it and skips creation.
                conditionVO.setPk_combinscheme(scheme.getParentVO().getPrimaryKey());
                service.setDefaultCombineScheme(conditionVO);
            }
            SpecilAggBill newAggBill = new SpecilAggBill();
            // The head's isdefault is set to true on the returned copy whether the scheme was just
            // created or already existed; a missing head becomes an empty CombinschemeVO so
            // conversion still has a head.
            if (scheme.getParentVO() != null) {
                CombinschemeVO schemeHead = (CombinschemeVO)scheme.getParentVO();
                schemeHead.setIsdefault(UFBoolean.TRUE);
                newAggBill.setHead(schemeHead);
            } else {
                newAggBill.setHead(new CombinschemeVO());
            }
            // Children are passed as expense-account body rows; a null child array becomes an
            // empty array so the card has an empty body rather than none.
            if (scheme.getChildrenVO() != null) {
                newAggBill.setBodys((Expaccount[]) scheme.getChildrenVO());
            } else {
                newAggBill.setBodys(new Expaccount[0]);
            }
            // Uses the page and app codes from the same request map to pick the template.
            BillCard retcard = convert(map.get(PAGECODE), map.get(APPCODE), newAggBill);
            Translator translator = new Translator();
            translator.translate(retcard);
            if (retcard != null && retcard.getHead() != null) {
                // Sets the visible text of the head's pk_combinscheme field to the scheme name, or
                // to its code when the name is empty; for a freshly created scheme both are
                // "default". This assumes the head model has a first row containing that field.
                retcard.getHead().getModel().getRows()[0].getValues().get("pk_combinscheme")
                    .setDisplay(StringUtils.isNotEmpty(((CombinschemeVO) newAggBill.getHead()).getName()) ? ((CombinschemeVO) newAggBill.getHead()).getName()
                        : ((CombinschemeVO) newAggBill.getHead()).getCode());
            }
            return retcard;
        } catch (Exception e) {
            // Failures are passed to ExceptionUtils.wrapException; if that call returns, the
            // method falls through to null.
            ExceptionUtils.wrapException(e);
        }
        return null;
    }

    /**
     * Loads the page template for the page and app codes, builds area descriptors with an empty
     * exclusion list so every table area is kept, converts the value object into a card, and
     * stamps it with the page id and the template's oid.
     */
    public BillCard convert(String pagecode, String appcode, Object vo) {
        TempletResource resource = new TempletResource();
        TempletQueryPara para = new TempletQueryPara();
        para.setPagecode(pagecode);
        para.setAppcode(appcode);
        PageTemplet templet = resource.query(para);
        CardAreaInfo[] infos = getAreaInfo(templet, new ArrayList<String>());
        BillCardConvertor convertor = new BillCardConvertor();
        BillCard card = convertor.toBillCard(vo, infos);
        card.setPageid(pagecode);
        card.setTempletid(templet.getOid());
        return card;

    }

    /**
     * Builds descriptors in a fixed order: the head first, then the tail if the template names
     * one, then each table area whose code is not in codes. A null codes list excludes nothing.
     */
    private CardAreaInfo[] getAreaInfo(PageTemplet templet, List<String> codes) {
        List<CardAreaInfo> infoList = new ArrayList<CardAreaInfo>();
        String headcode = templet.getHeadcode();
        CardAreaInfo headinfo = new CardAreaInfo();
        Area headArea = templet.getArea(headcode);
        headinfo.setAreacode(headArea.getCode());
        // Each descriptor's class is loaded from the area's configured class name, which the
        // convertor needs to map rows to value objects.
        headinfo.setClazz(Constructor.load(headArea.getClazz()));
        headinfo.setPosition(CardPosition.Head);
        headinfo.setVometa(headArea.getVometa());
        infoList.add(headinfo);
        if (templet.getTailcode() != null) {
            CardAreaInfo tailinfo = new CardAreaInfo();
            Area tailArea = templet.getArea(templet.getTailcode());
            // A tail or body area without a configured class raises a business exception with a
            // localized message naming the template code and the area code.
            if (tailArea.getClazz() == null) {
                ExceptionUtils.wrapBusinessException(
                    NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0", "01501001-0233") +
                        templet.getCode() +
                        NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0", "01501001-0235") +
                        tailArea.getCode() +
                        NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0", "01501001-0236"));
            }
            tailinfo.setAreacode(tailArea.getCode());
            tailinfo.setClazz(Constructor.load(tailArea.getClazz()));
            tailinfo.setPosition(CardPosition.Tail);
            tailinfo.setVometa(tailArea.getVometa());
            infoList.add(tailinfo);
        }
        for (Area area : templet.getAllAreas()) {
            // Only areas of type Table become body descriptors; other area types are skipped even
            // when they are not excluded.
            if (area.getAreaType().equals(AreaType.Table) && (codes == null || !codes.contains(area.getCode()))) {
                CardAreaInfo bodyarea = new CardAreaInfo();
                bodyarea.setAreacode(area.getCode());
                if (area.getClazz() == null) {
                    ExceptionUtils.wrapBusinessException(
                        NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0", "01501001-0233") +
                            templet.getCode() +
                            NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0", "01501001-0235") +
                            area.getCode() +
                            NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0", "01501001-0236"));
                }
                bodyarea.setClazz(Constructor.load(area.getClazz()));
                bodyarea.setPosition(CardPosition.Body);
                bodyarea.setVometa(area.getVometa());
                infoList.add(bodyarea);
            }
        }
        // The array order matches the list order, so the head descriptor is always at index 0.
        return infoList.toArray(new CardAreaInfo[0]);
    }

}
