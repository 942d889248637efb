/*
 * Loads one voucher combination scheme by the key in a JSON request body and returns it as a
 * BillCard laid out by the page template named by pageCode and appCode. doAction repacks the
 * scheme's head and child records into a SpecilAggBill. convert then looks up the template, builds
 * the area descriptors through getAreaInfo and fills the card with BillCardConvertor.
 * processPkAccounting fills an empty accounting-book display with the organization name from the
 * service, and doAction, after translation, sets the scheme cell's display to the scheme name or
 * code. A blank key or unknown scheme raises a BusinessException, and an empty body falls through
 * to a null result.
 */
package fendetor.web.fip.generate.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.itf.gl.fip.IVoucherSumRuleQryService;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;
import nc.vo.voucher.fip.Aggcombinscheme;
import nc.vo.voucher.fip.CombinschemeVO;
import nc.vo.voucher.fip.Expaccount;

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
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.billcard.BillCard;
import fendetor.framework.web.ui.pattern.billcard.SpecilAggBill;
import fendetor.framework.web.ui.pattern.form.Form;

/**
 * 获取汇总方案详细信息
 *
 */
public class GetCombinSchemeAction implements ICommonAction {
	/**
	 * Keys read from the request's JSON object; pageCode and appCode select the page template used
	 * for the card layout.
	 */
	private static final String PK_COMBINSCHEME = "pk_combinscheme";
    private static final String PAGECODE = "pageCode";
    private static final String APPCODE = "appCode";

    /*
     * (non-Javadoc)
     *
     * @see fendetor.framework.web.action.itf.ICommonAction#doAction(fendetor.
     * framework.web.container.IRequest)
     */
    @Override
    public Object doAction(IRequest request) {
        String requestBody = request.read();

        IJson json = JsonFactory.create();
        try {
            // The body is parsed into a plain HashMap and its values are taken as strings; a
            // non-string value fails with a ClassCastException when assigned below, and the catch
            // hands it to wrapException.
            Map<String, String> map = json.fromJson(requestBody, HashMap.class);
            if (map != null && map.size() > 0) {
                String pk_combinscheme= map.get(PK_COMBINSCHEME);
                // A blank key is rejected before any service call, with a localized message, so
                // queryByID never sees an empty key.
                if(StringUtils.isBlank(pk_combinscheme)) {
                	throw new BusinessException(NCLangRes4VoTransl.getNCLangRes() .getStrByID("10170410", "1101704100086"));
                }
                IVoucherSumRuleQryService service = ServiceLocator.find(IVoucherSumRuleQryService.class);
                Aggcombinscheme scheme = service.queryByID(pk_combinscheme);
                if(scheme == null) {// 汇总方案不存在
                 	throw new BusinessException(NCLangRes4VoTransl.getNCLangRes() .getStrByID("10170410", "1101704100087"));
                }
                SpecilAggBill newAggBill = new SpecilAggBill();
                // A missing head or body is replaced by an empty CombinschemeVO or an empty
                // Expaccount array, so the converter gets both parts even for a bare scheme.
                if (scheme.getParentVO() != null) {
                    CombinschemeVO head = (CombinschemeVO) scheme.getParentVO();
                    head.setIsdefault(head.getIsdefault());
                    newAggBill.setHead(head);
                } else {
                    newAggBill.setHead(new CombinschemeVO());
                }
                if (scheme.getChildrenVO() != null) {
                	// Assumes the children array really is an Expaccount[]; an array of another
                	// runtime type would throw ClassCastException here.
                	Expaccount[] expaccounts = (Expaccount[]) scheme.getChildrenVO();
                    newAggBill.setBodys(expaccounts);
                } else {
                    newAggBill.setBodys(new Expaccount[0]);
                }
                // pageCode and appCode are passed through unchecked; if either is absent the
                // template lookup receives null.
                BillCard retcard = convert(map.get(PAGECODE), map.get(APPCODE),
                        newAggBill,pk_combinscheme);

                // 执行译解
                Translator translator = new Translator();
                // Translation runs before the display override below, so the name or code set
                // there is the value left on the card.
                translator.translate(retcard);
                // 设置参照名称,因为主键翻译的是code,需要翻译为name,因此这里单独处理
                if (retcard != null && retcard.getHead() != null) {
                    // Uses only the first head row and expects it to hold a pk_combinscheme cell.
                    // For example, with an empty name and code S01 the display becomes S01. If the
                    // scheme had no head, the empty CombinschemeVO supplies both values.
                    retcard.getHead().getModel().getRows()[0].getValues().get("pk_combinscheme").setDisplay(
                                    StringUtils.isNotEmpty(((CombinschemeVO) newAggBill.getHead()).getName()) ? ((CombinschemeVO) newAggBill
                                            .getHead()).getName() : ((CombinschemeVO) newAggBill
                                            .getHead()).getCode());
                }

                return retcard;
            }
        } catch (Exception e) {
            // Every failure above, including the BusinessExceptions thrown in this method, is
            // routed through wrapException.
            ExceptionUtils.wrapException(e);
        }
        return null;

    }

    /**
     * Builds the template query from the page and app codes, turns the VO into a card using the
     * template's areas, and stamps the page id and template oid on it. It then fills the
     * accounting-book display, which needs the head rows the converter has just created.
     */
    public BillCard convert(String pagecode, String appcode, Object vo,String pk_combinscheme)
            throws BusinessException {
        TempletResource resource = new TempletResource();
        TempletQueryPara para = new TempletQueryPara();
        para.setPagecode(pagecode);
        para.setAppcode(appcode);
        PageTemplet templet = resource.query(para);
        // An empty exclusion list means every table area in the template becomes a body area.
        CardAreaInfo[] infos = getAreaInfo(templet, new ArrayList<String>());

        BillCardConvertor convertor = new BillCardConvertor();
        BillCard card = convertor.toBillCard(vo, infos);
        card.setPageid(pagecode);
        card.setTempletid(templet.getOid());
        
        processPkAccounting(card,pk_combinscheme);
        return card;
    }
    /**
     * 表头中pk_accountingbook字段的显示值为空时,
     * 设置为按汇总方案主键查询到的组织名称.
     * @param billCard
     * @param pk_combinscheme
     */
    private void processPkAccounting(BillCard billCard,String pk_combinscheme) throws BusinessException {
        // The service is called at most once, and only when a qualifying row is found.
        IVoucherSumRuleQryService service = ServiceLocator.find(IVoucherSumRuleQryService.class);
        Form headForm = billCard.getHead();
        Row[] rows = headForm.getModel().getRows();
        // Rows without a pk_accountingbook cell, or whose cell already has a display, are skipped;
        // the loop stops at the first row with a blank display.
        for (int i = 0; i < rows.length; i++) {
            Cell cell = rows[i].getCell("pk_accountingbook");
            if (cell != null && StringUtils.isBlank(cell.getDisplay())) {
                cell.setDisplay(service.querOrgNameByCombinschemePk(pk_combinscheme));
                // 只处理第一个符合条件的行
                break;
            }
        }
    }
    /**
     * Descriptors are returned in a fixed order: the head, then the tail if the template names
     * one, then each table area in getAllAreas order. codes lists table area codes to leave out,
     * and null leaves none out. The head area is used unchecked, so a template whose head code
     * resolves to no area fails here.
     */
    private CardAreaInfo[] getAreaInfo(PageTemplet templet, List<String> codes) {
        List<CardAreaInfo> infoList = new ArrayList<>();
        String headcode = templet.getHeadcode();
        CardAreaInfo headinfo = new CardAreaInfo();
        Area headArea = templet.getArea(headcode);
        headinfo.setAreacode(headArea.getCode());
        headinfo.setClazz(Constructor.load(headArea.getClazz()));
        headinfo.setPosition(CardPosition.Head);
        headinfo.setVometa(headArea.getVometa());
        infoList.add(headinfo);
        if (templet.getTailcode() != null) {
            CardAreaInfo tailinfo = new CardAreaInfo();
            Area tailArea = templet.getArea(templet.getTailcode());
            // A tail area without a VO class is reported through wrapBusinessException with a
            // message built from the template code and the area code.
            if (tailArea.getClazz() == null) {
                ExceptionUtils.wrapBusinessException(NCLangRes4VoTransl
                        .getNCLangRes().getStrByID("1501001_0",
                                "01501001-0233") + templet.getCode()
                        + NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0",
                                "01501001-0235")
                        + tailArea.getCode()
                        + NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0",
                                "01501001-0236"));
            }
            tailinfo.setAreacode(tailArea.getCode());
            tailinfo.setClazz(Constructor.load(tailArea.getClazz()));
            tailinfo.setPosition(CardPosition.Tail);
            tailinfo.setVometa(tailArea.getVometa());
            infoList.add(tailinfo);
        }
        // Only areas of type Table become body descriptors; other area types are ignored.
        for (Area area : templet.getAllAreas()) {
            if (area.getAreaType().equals(AreaType.Table)
                    && (codes == null || !codes.contains(area.getCode()))) {
                CardAreaInfo bodyarea = new CardAreaInfo();
                bodyarea.setAreacode(area.getCode());
                // Same missing-class check as for the tail, applied to each body area before its
                // class is loaded.
                if (area.getClazz() == null) {
                    ExceptionUtils.wrapBusinessException(NCLangRes4VoTransl
                            .getNCLangRes().getStrByID("1501001_0",
                                    "01501001-0233") + templet.getCode()
                            + NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0",
                                    "01501001-0235")
                            + area.getCode()
                            + NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0",
                                    "01501001-0236"));

                }
                bodyarea.setClazz(Constructor.load(area.getClazz()));
                bodyarea.setPosition(CardPosition.Body);
                bodyarea.setVometa(area.getVometa());
                infoList.add(bodyarea);
            }
        }
        // The list holds at least the head descriptor.
        return infoList.toArray(new CardAreaInfo[0]);
    }
}
