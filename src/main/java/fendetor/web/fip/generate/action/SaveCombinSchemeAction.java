/*
 * Saves a voucher combination scheme sent as a bill card and returns the saved scheme as a new
 * card. doAction turns the JSON card into an aggregate through fromBillCard, then checks the
 * scheme's accounting book. It blocks the save when the book is a set of books whose
 * isliabilitybook flag is true, or an account book whose bookproperties equals "2". Otherwise it
 * saves the head and Expaccount bodies through IVoucherSumRuleService. The saved result is
 * converted back with a fixed template id, load formulas and translation run on it, and the
 * pk_combinscheme display is set from the scheme's name or code. fromBillCard and
 * convertByTempletid each query a page template under the same app code and describe its areas
 * through getAreaInfo.
 */
package fendetor.web.fip.generate.action;

import java.util.ArrayList;
import java.util.List;

import nc.itf.gl.fip.IVoucherSumRuleService;
import nc.itf.org.IAccBookQryService;
import nc.itf.org.ISetOfBookQryService;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.org.AccbookVO;
import nc.vo.org.SetOfBookVO;
import nc.vo.pub.AggregatedValueObject;
import nc.vo.voucher.fip.Aggcombinscheme;
import nc.vo.voucher.fip.CombinschemeVO;
import nc.vo.voucher.fip.Expaccount;

import fendetor.base.exception.BusinessException;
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
import fendetor.framework.web.processor.template.BillCardConvertProcessor;
import fendetor.framework.web.ui.config.Area;
import fendetor.framework.web.ui.config.PageTemplet;
import fendetor.framework.web.ui.config.TempletQueryPara;
import fendetor.framework.web.ui.config.TempletResource;
import fendetor.framework.web.ui.meta.AreaType;
import fendetor.framework.web.ui.pattern.billcard.BillCard;
import fendetor.framework.web.ui.pattern.billcard.BillCardFormulaHandler;
import fendetor.framework.web.ui.pattern.billcard.SpecilAggBill;

public class SaveCombinSchemeAction implements ICommonAction {

    @Override
    public Object doAction(IRequest request) {
        // 读取jsonstr
        String str = request.read();
        // 解析json对象
        IJson json = JsonFactory.create();
        try {
            // processor is created here but only used after saving, to turn the saved aggregate
            // back into a card.
            BillCardConvertProcessor processor = new BillCardConvertProcessor();

            BillCard card = json.fromJson(str, BillCard.class);
            // 2.解析为VO对象
            SpecilAggBill spvo = this.fromBillCard(card);
            CombinschemeVO vo = (CombinschemeVO) spvo.getHead();
            Expaccount[] vos = (Expaccount[]) spvo.getBodys();
            AggregatedValueObject aggVO = new Aggcombinscheme();
            // A card without a head returns null before any check or save.
            if (vo == null) {
                return null;
            }
            // The same single key is looked up first as a set of books, and only when none is
            // found, as an account book.
            String[] pkStr = new String[] { vo.getPk_accountingbook() };

            // 判断核算账簿是否是集团级财务账簿 或者主账簿
            ISetOfBookQryService setOfBookQryService = ServiceLocator.find(ISetOfBookQryService.class);
            SetOfBookVO[] setOfBookVOs = setOfBookQryService.queryVOsByPks(pkStr);
            if (ArrayUtils.isNotEmpty(setOfBookVOs)) {
                SetOfBookVO setOfBookVO = setOfBookVOs[0];
                // A null flag counts as false, so only an explicit true blocks the save.
                if (setOfBookVO != null && setOfBookVO.getIsliabilitybook() != null
                        && setOfBookVO.getIsliabilitybook().booleanValue()) {
                    throw new BusinessException(
                            NCLangRes4VoTransl.getNCLangRes().getStrByID("10170410", "1101704100083"));
                }

            } else {
                IAccBookQryService accBookQryService = ServiceLocator.find(IAccBookQryService.class);
                AccbookVO[] accbookVOs = accBookQryService.queryVOsByPks(pkStr);
                if (ArrayUtils.isNotEmpty(accbookVOs)) {
                    AccbookVO accbookVO = accbookVOs[0];
                    // Only the first account book returned is checked. A bookproperties value of
                    // "2" blocks the save with the same message as the set-of-books case.
                    if ("2".equals(accbookVO.getBookproperties())) {
                        throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("10170410", "1101704100083"));
                    }
                }

            }
            // aggVO is created before the checks but is filled only after they pass.
            aggVO.setParentVO(vo);
            aggVO.setChildrenVO(vos);
            // 保存
            AggregatedValueObject vobj = ServiceLocator.find(IVoucherSumRuleService.class).saveRule(aggVO);

            // 进行表体表头转页面

            SpecilAggBill newAggBill = new SpecilAggBill();
            // A null result from saveRule returns null instead of a card.
            if (vobj == null) {
                return null;
            }
            newAggBill.setHead((CombinschemeVO) vobj.getParentVO());
            newAggBill.setBodys((Expaccount[]) vobj.getChildrenVO());

            // 转换AggVO
            BillCard retcard = processor.convertByTempletid("0001Z31000000007RMEJ", card.getPageid(), newAggBill);
            // 处理公式
            BillCardFormulaHandler handler = new BillCardFormulaHandler(retcard);
            // Head load formulas run before body load formulas, and translation runs after both.
            handler.handleLoadFormula();
            handler.handleBodyLoadFormula();
            // 处理翻译
            Translator translator = new Translator();
            translator.translate(retcard);
            // The name and code are read from the saved head, not from the translated card. The
            // head's first row must hold a pk_combinscheme cell, or the lookup throws into the
            // catch block.
            if (retcard != null && retcard.getHead() != null) {
                // 主键字段显示为名称，名称为空时显示编码
                retcard.getHead().getModel().getRows()[0].getValues().get("pk_combinscheme")
                        .setDisplay(StringUtils.isNotEmpty(((CombinschemeVO) newAggBill.getHead()).getName())
                                ? ((CombinschemeVO) newAggBill.getHead()).getName()
                                : ((CombinschemeVO) newAggBill.getHead()).getCode());
            }
            return retcard;

        } catch (Exception e) {
            // Every exception, including the business exceptions thrown above, goes to
            // ExceptionUtils.wrapException. If that returns, null is returned.
            ExceptionUtils.wrapException(e);
        }
        return null;
    }

    /****************
     * bill 转value
     ****************/
    @SuppressWarnings("unchecked")
    public <T> T fromBillCard(BillCard card) {

        TempletResource resource = new TempletResource();
        TempletQueryPara para = new TempletQueryPara();

        // A missing or empty page id is reported through ExceptionUtils.wrapBusinessException
        // before the template query.
        if (card.getPageid() == null || "".equals(card.getPageid())) {
            ExceptionUtils.wrapBusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0",
                    "01501001-0232"));
        }
        // 1.根据billcard构造resource 查询条件
        para.setTemplateid(card.getTempletid());
        para.setPagecode(card.getPageid());
        // The app code is fixed; only the template id and the page id come from the card.
        para.setAppcode("10170411");
        // 2.查询页面模板
        PageTemplet templet = resource.query(para);
        // A template without a VO class is reported with the page id inside the localized message.
        if (templet.getClazz() == null) {
            ExceptionUtils.wrapBusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0",
                    "01501001-0233") + card.getPageid()
                    + NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0",
                            "01501001-0234"));
        }
        // 3.存放转换VO的全局变量，AreaInfo
        CardAreaInfo[] infos = this.getAreaInfo(templet, new ArrayList<String>());
        // 4.使用convertor进行转换
        BillCardConvertor convertor = new BillCardConvertor();
        // The aggregate class named by the template is loaded by name and passed, with the card
        // and area list, to the convertor.
        Class<?> clazz = Constructor.load(templet.getClazz());
        Object bill = convertor.fromBillCard(clazz, card, infos);
        // The unchecked cast lets each caller choose the return type. A mismatch surfaces as a
        // ClassCastException at the caller's assignment.
        return (T) bill;
    }

    /**
     * <pre>
     * 根据模板ID和页面编码查询页面模板，并将VO转换为卡片
     * 
     * </pre>
     * 
     * @param templetid 模板ID
     * @param pagecode 页面编码
     * @param vo 待转换的VO
     * @return
     */
    public BillCard convertByTempletid(String templetid, String pagecode, Object vo) {
        TempletResource resource = new TempletResource();
        TempletQueryPara para = new TempletQueryPara();
        para.setTemplateid(templetid);
        para.setPagecode(pagecode);
        para.setAppcode("10170411");
        PageTemplet templet = resource.query(para);
        CardAreaInfo[] infos = this.getAreaInfo(templet, new ArrayList<String>());
        BillCardConvertor convertor = new BillCardConvertor();
        // The new card is stamped with the same page id and template id used for the template
        // query.
        BillCard card = convertor.toBillCard(vo, infos);
        card.setPageid(pagecode);
        card.setTempletid(templetid);
        return card;
    }

    /**
     * Builds the area list in a fixed order: the head first, then the tail if the template names
     * one, then each table area whose code is not in codes. Each entry carries its area code,
     * loaded VO class, position and VO metadata. Tail and table areas without a VO class are
     * reported through wrapBusinessException, with the template and area codes in the message.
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

        // The tail is optional, and a null tail code adds nothing.
        if (templet.getTailcode() != null) {
            CardAreaInfo tailinfo = new CardAreaInfo();
            Area tailArea = templet.getArea(templet.getTailcode());
            if (tailArea.getClazz() == null) {
                ExceptionUtils.wrapBusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0",
                        "01501001-0233") + templet.getCode()
                        + NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0",
                                "01501001-0235") + tailArea.getCode()
                        + NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0",
                                "01501001-0236"));
            }
            tailinfo.setAreacode(tailArea.getCode());
            tailinfo.setClazz(Constructor.load(tailArea.getClazz()));
            tailinfo.setPosition(CardPosition.Tail);
            tailinfo.setVometa(tailArea.getVometa());

            infoList.add(tailinfo);
        }

        for (Area area : templet.getAllAreas()) {
            // Only table areas become body entries, in the order getAllAreas returns them. codes
            // may be null, and it lists area codes to skip.
            if (area.getAreaType().equals(AreaType.Table)) {
                if (codes != null && codes.contains(area.getCode())) {
                    continue;
                }
                CardAreaInfo bodyarea = new CardAreaInfo();
                bodyarea.setAreacode(area.getCode());
                if (area.getClazz() == null) {
                    ExceptionUtils.wrapBusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0",
                            "01501001-0233") + templet.getCode()
                            + NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0",
                                    "01501001-0235") + area.getCode()
                            + NCLangRes4VoTransl.getNCLangRes().getStrByID("1501001_0",
                                    "01501001-0236"));
                }
                bodyarea.setClazz(Constructor.load(area.getClazz()));
                bodyarea.setPosition(CardPosition.Body);
                bodyarea.setVometa(area.getVometa());
                infoList.add(bodyarea);
            }
        }
        return infoList.toArray(new CardAreaInfo[0]);
    }

}
