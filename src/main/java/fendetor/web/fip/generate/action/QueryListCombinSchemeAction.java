/*
 * Returns the voucher combine schemes available to a target accounting book, creating a default
 * scheme first when the book has none. The request map gives a comma-separated des_org and a type.
 * "unit" treats the key as an accounting book and also includes its set of books' schemes; any
 * other type treats the key as a set of books. Problems are reported under errorMsg with success
 * false. Otherwise the map from queryAllCombinscheme is returned with success true.
 */
package fendetor.web.fip.generate.action;

import java.util.HashMap;
import java.util.Map;

import nc.itf.gl.fip.IVoucherSumRuleQryService;
import nc.itf.gl.fip.IVoucherSumRuleService;
import nc.itf.org.IAccBookQryService;
import nc.itf.org.ISetOfBookQryService;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.org.AccbookVO;
import nc.vo.org.SetOfBookVO;
import nc.vo.pub.AggregatedValueObject;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.voucher.fip.Aggcombinscheme;
import nc.vo.voucher.fip.CombinschemeVO;
import nc.vo.voucher.fip.DefaultCombineScheme;

import fendetor.commons.lang.ArrayUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

public class QueryListCombinSchemeAction implements ICommonAction{
	private static final String DES_ORG ="des_org";
	private static final String TYPE ="type";
	private static final String UNIT = "unit";
	private static final String SUCCESS ="success";
	private static final String ERROR_MSG ="errorMsg";
	@Override
	@SuppressWarnings("unchecked")
	public Object doAction(IRequest request) {
		String jsonStr = request.read();
		IJson json = JsonFactory.create();
		Map<String,Object> resultMap = new HashMap<>();
		// success starts false, so every early return reports failure.
		resultMap.put(SUCCESS, false);
		try {
			Map<String,String> map = json.fromJson(jsonStr, HashMap.class);
			if(map==null||map.isEmpty()){
				return resultMap;
			}
			String pk_accountingbooks = map.get(DES_ORG);
			String type = map.get(TYPE);
			
			if(StringUtils.isBlank(pk_accountingbooks) || StringUtils.isBlank(type)){
				resultMap.put(ERROR_MSG,NCLangRes4VoTransl.getNCLangRes().getStrByID("10170410",/*@res "传入目的账簿为空或为:type参数为空"*/"1101704100086"));
				return resultMap;
			}
			String[] accountingbooks = pk_accountingbooks.split(",");
			// Only the first key is used; for example, "b1,b2" queries b1 only.
			String pk_accountingbook = accountingbooks[0];
			IVoucherSumRuleQryService sumRuleQryService = ServiceLocator.find(IVoucherSumRuleQryService.class);
			// The existing scheme is looked up with the original key, before the unit branch may
			// replace pk_accountingbook with the set-of-books key.
			Aggcombinscheme scheme = sumRuleQryService.queryByPkAccountingBook(pk_accountingbook);
			String[] pkStr = {pk_accountingbook};
			AccbookVO accbookVO = null;
			// accountingbook keeps the original key for the query text. flag records which branch
			// ran: true for unit, false otherwise.
			String accountingbook =pk_accountingbook;
			boolean flag = true;
			//目的主体为核算账簿--查询核算账簿和核算账簿对应的主账簿的融合规则
			if(UNIT.equals(type)){
				IAccBookQryService accBookQryService = ServiceLocator.find(IAccBookQryService.class);
				AccbookVO[] accbookVOs = accBookQryService.queryVOsByPks(pkStr);
				//无核算账簿
				if(ArrayUtils.isEmpty(accbookVOs)) {					
					// An unknown book sets the error and leaves accbookVO null. The error check
					// below keeps the flag branch from using it.
					resultMap.put(ERROR_MSG,NCLangRes4VoTransl.getNCLangRes().getStrByID("10170410",/*@res "传入目的账簿为空或为:type参数为空"*/"1101704100086"));
				}
				//平行账无融合规则，其余取对应的账簿类型
				else{
					accbookVO = accbookVOs[0];
					// A book properties value of "2" gets the no-combine-rule message. Otherwise
					// any default scheme is created for the book's set of books.
					if("2".equals(accbookVO.getBookproperties())){
						resultMap.put(ERROR_MSG, NCLangRes4VoTransl.getNCLangRes().getStrByID("10170410", /*@res "平行账无融合规则"*/"1101704100088"));
					}
					else
						pk_accountingbook = accbookVO.getPk_setofbook();
				}
			}
			//账簿类型
			else{
				flag = false;
				//判断是否为平行账
				ISetOfBookQryService setOfBookQryService = ServiceLocator.find(ISetOfBookQryService.class);
				SetOfBookVO[] setOfBookVOs = setOfBookQryService.queryVOsByPks(pkStr);
				if (ArrayUtils.isNotEmpty(setOfBookVOs)) {
					SetOfBookVO setOfBookVO = setOfBookVOs[0];
					// Only a set of books whose liability flag is true is rejected. A missing set
					// of books passes with no error.
					if (setOfBookVO != null&&setOfBookVO.getIsliabilitybook() != null &&
							setOfBookVO.getIsliabilitybook().booleanValue()) {
							resultMap.put(ERROR_MSG, NCLangRes4VoTransl.getNCLangRes().getStrByID("10170410", /*@res "平行账无融合规则"*/"1101704100088"));
						}
				}
			}
			// This block is reached only when no branch recorded an error, so in the unit branch
			// accbookVO is non-null here.
			if(resultMap.get(ERROR_MSG) == null){
				if(scheme==null){
					//为账簿生成默认融合规则
					createGroupDefaultCombinScheme(pk_accountingbook);
				}
				//融合规则查询语句，按编码排序
				String queryCondition;
				// 转义单引号，防止拼接SQL注入
				String safeBook = accountingbook.replace("'", "''");
				if(flag){
					// The unit query covers both the book and its set of books, for example in
					// ('b1','s1'), sorted by code.
					queryCondition = " where a.pk_accountingbook in ('"+safeBook+"','"+accbookVO.getPk_setofbook()+"') order by code";
				}
				else{
					queryCondition = " where a.pk_accountingbook in ('"+safeBook+"') order by code";
				}
				// The service's map replaces resultMap, so success is put on that map. The third
				// argument is the set-of-books key for unit and the book key otherwise.
				resultMap = sumRuleQryService.queryAllCombinscheme(queryCondition,flag,flag?accbookVO.getPk_setofbook():accountingbook);
				resultMap.put(SUCCESS, true);
			}
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return resultMap;
	}

	private void createGroupDefaultCombinScheme(String pk_accountingbook) throws BusinessException{
		// The default scheme is saved first, then its generated primary key is registered as the
		// book's default. The code and flag values are used as given.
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
		IVoucherSumRuleService service = ServiceLocator.find(IVoucherSumRuleService.class);
		Aggcombinscheme scheme = (Aggcombinscheme) service.saveRule(aggvo);
		DefaultCombineScheme conditionVO = new DefaultCombineScheme();
		conditionVO.setPk_accounttingbook(pk_accountingbook);
		conditionVO.setPk_combinscheme(scheme.getParentVO().getPrimaryKey());
		service.setDefaultCombineScheme(conditionVO);
	}

}
