/*
 * Finds the book linked to an organization for a given destination bill type and returns it under
 * "book", together with "nameIndex", the current language sequence. The JSON body supplies pkOrg
 * and desBilltype. desBilltype is first treated as a bill-type primary key and replaced by its
 * code when found; otherwise the raw value is used. The code selects which org query runs. CM02
 * also looks up an accounting book under "desFactor1". An empty map means nothing matched or the
 * input was empty, and null is returned after an exception.
 */
package fendetor.web.fip.generate.action;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nc.bs.sec.esapi.NCESAPI;
import nc.itf.fip.opreatinglog.IBillTypeService;
import nc.itf.fip.opreatinglog.IFactoryQueryService;
import nc.itf.org.IAccBookQryService;
import nc.itf.org.IAccountingBookQryService;
import nc.itf.org.ILiabilityBookQryService;
import nc.pubitf.org.IAccountingBookPubService;
import nc.pubitf.org.ILiabilityBookPubService;
import nc.vo.ml.MultiLangContext;
import nc.vo.org.AccbookVO;
import nc.vo.org.AccountingBookVO;
import nc.vo.org.FactoryVO;
import nc.vo.org.LiabilityBookVO;
import nc.vo.pub.billtype.BilltypeVO;

import fendetor.base.exception.ExceptionUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;

public class GetAccoutingBookByPkOrgAction implements ICommonAction {
    @Override
    public Object doAction(IRequest request) {
        String jsonStr = request.read();
        IJson json = JsonFactory.create();
        Set<String> set = new HashSet<>();
        Map<String,Object> resultMap = new HashMap<>();

        try {
            Map<String, String> org = json.fromJson(jsonStr, Map.class);
            if (org != null && !org.isEmpty()) {
                String desBilltype = org.get("desBilltype");
                if (StringUtils.isNotBlank(desBilltype)) {
                    BilltypeVO billtype = ServiceLocator.find(IBillTypeService.class).queryByPk(desBilltype);
                    // If no bill type is found for the value, it is kept as given and used
                    // directly as the code in the switch.
                    if (billtype != null && billtype.getPk_billtypecode() != null) {
                        desBilltype = billtype.getPk_billtypecode();
                    }
                    if (desBilltype != null && !desBilltype.isEmpty()) {
                    	// The same language index is put next to every "book" entry that any case
                    	// adds.
                    	int currLangIndex = MultiLangContext.getInstance().getCurrentLangSeq();
                        switch (desBilltype) {
                            case "C0":
                                set.add(org.get("pkOrg"));
                                // The query takes a set of org pks and returns a map keyed by org
                                // pk, so the single requested org is read back by its key.
                                Map<String, AccountingBookVO> map = ServiceLocator.find(IAccountingBookPubService.class).queryAccountingBookVObyFinanceOrgPks(set);
                                if (map != null && !map.isEmpty()) {
                                	AccountingBookVO bookVO = map.get(org.get("pkOrg"));
                                	// A book is returned only when its accountenablestate is 2.
                                	if (bookVO != null && bookVO.getAccountenablestate().intValue() == 2) {
                                		resultMap.put("book", map.get(org.get("pkOrg")));
                                		resultMap.put("nameIndex",currLangIndex);
                                	}
                                }
                                break;
                            case "4D19":
                                String pkOrg = org.get("pkOrg");
                                // If no item cost book comes back for the org, nothing is added to
                                // the result.
                                AccountingBookVO bookvo = ServiceLocator.find(IAccountingBookQryService.class).queryEnableItemCostBookByFinaceOrg(pkOrg);
                                if (bookvo != null) {
                                    resultMap.put("book",  bookvo);
                                    resultMap.put("nameIndex", currLangIndex);
                                }
                                break;
                            case "NRESA03":
                                // Resolves the main liability book id for the org, then loads its
                                // full VO, which must have enablestate 2 to be returned.
                                String pk_liabilitybook = ServiceLocator.find(ILiabilityBookPubService.class)
                                        .queryLiabilityBookIDByLiaCenterIDWithMainLiabilityBook(org.get("pkOrg"));
                                if (StringUtils.isNotBlank(pk_liabilitybook)) {
                                    LiabilityBookVO[] bookvos = ServiceLocator.find(ILiabilityBookQryService.class)
                                            .queryVOsByPks(new String[]{pk_liabilitybook});
                                    if (bookvos != null && bookvos.length > 0 && bookvos[0] != null && bookvos[0].getEnablestate() == 2) {
                                        resultMap.put("book", bookvos[0]);
                                        resultMap.put("nameIndex", currLangIndex);
                                    }
                                }
                                break;
                            case "CM02":
                                String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
                                // Builds a condition from the session's group and the escaped org
                                // pk with enablestate 2. The query is ordered by code, and the
                                // first factory returned is used.
                                String queryWhere = "11 = 11  and ( enablestate = 2 ) ";
                                queryWhere += " and ( pk_group = '" + pk_group + "' ) and ( pk_factory = '" + NCESAPI.sqlEncode(org.get("pkOrg")) + "' ) order by code";
                                FactoryVO[] vos = ServiceLocator.find(IFactoryQueryService.class).queryFactoryByCondition(queryWhere);
                                if (vos != null && vos.length > 0) {
                                    resultMap.put("book", vos[0]);
                                    resultMap.put("nameIndex", currLangIndex);
                                }
                                // Only books with productcostenablestate 2 and enablestate 2 are
                                // considered. An account-enabled book with accounttype 1 wins at
                                // once. A liability-enabled one with accounttype 1 is kept only as
                                // a fallback, and later matches replace earlier ones. For example,
                                // [liability L1, account A1] gives A1, and [L1, L2] gives L2.
                                AccbookVO[] desFactor1s = ServiceLocator.find(IAccBookQryService.class).queryVOsByOrg(org.get("pkOrg"));
                                if(desFactor1s!=null && desFactor1s.length>0){
                                	AccbookVO bookVO = null;
                                	for(AccbookVO vo : desFactor1s){
                                		if(vo!=null 
                                				&& vo.getProductcostenablestate() != null
                                				&& vo.getProductcostenablestate().intValue() == 2 
                                				&& vo.getEnablestate().intValue() == 2
                                				){
                                			if(vo.getAccountenablestate()!=null
                                			&& vo.getAccountenablestate().intValue() == 2
                                			&& vo.getAccounttype()!=null
                                			&& vo.getAccounttype().intValue() == 1){
                                				bookVO = vo;
                                				break;
                                			}
                                			if(vo.getLiabilityenablestate() !=null
                                			&& vo.getLiabilityenablestate().intValue() == 2
                                			&& vo.getAccounttype()!=null
                                			&& vo.getAccounttype().intValue() == 1){
                                				bookVO = vo;
                                			}
                                		}
                                	}
                                	if(bookVO!=null){
                                		// This entry is set independently of "book", so either,
                                		// both or neither may appear.
                                		resultMap.put("desFactor1", bookVO);
                                	}
                                }
                                break;
                            case "DL":
                            case "CCA02":
                            case "ICA03":
                                // Uses the same account-first, liability-fallback selection as
                                // CM02, but without the product-cost and enable-state filter.
                                AccbookVO[] accbookVOs = ServiceLocator.find(IAccBookQryService.class).queryVOsByOrg(org.get("pkOrg"));
                                if (accbookVOs != null && accbookVOs.length > 0) {
                                	AccbookVO bookVO = null;
                                	for(AccbookVO vo : accbookVOs){
                                		if(vo!=null ){
                                			if(vo.getAccountenablestate()!=null
                                					&& vo.getAccountenablestate().intValue() == 2
                                					&& vo.getAccounttype()!=null
                                					&& vo.getAccounttype().intValue() == 1){
                                				bookVO = vo;
                                				break;
                                			}
                                			if(vo.getLiabilityenablestate() !=null
                                					&& vo.getLiabilityenablestate().intValue() == 2
                                					&& vo.getAccounttype()!=null
                                					&& vo.getAccounttype().intValue() == 1){
                                				bookVO = vo;
                                			}
                                		}
                                	}
                                	if(bookVO!=null){
                                		resultMap.put("book", bookVO);
                                		resultMap.put("nameIndex", currLangIndex);
                                	}
                                }
                            // The DL, CCA02 and ICA03 case has no break of its own; it reaches
                            // default, which only breaks.
                            default:
                                break;
                        }
                    }
                }
            }
            // Still empty when the body is empty, desBilltype is blank, the code matches no case,
            // or no book qualifies.
            return resultMap;
        } catch (Exception e) {
            ExceptionUtils.wrapException(e);
        }

        return null;
    }
}
