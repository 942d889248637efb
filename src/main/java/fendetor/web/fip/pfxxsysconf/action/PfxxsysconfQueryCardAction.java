/*
 * Loads one pfxxsysconf record as a bill card. The key from the request JSON is queried, and the
 * VO becomes the head of a SpecilAggBill while its getPfxxsysconforg() rows become the body.
 * BillCardOperator then builds the card for the pagecode, and TranslateUtil fills in display names
 * on the head rows.
 */
package fendetor.web.fip.pfxxsysconf.action;

import java.util.Map;

import nc.pubitf.fip.pfxxsysconf.IPfxxSysConfQueryService;
import nc.vo.fip.pfxxsysconf.PfxxSysConfVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.pattern.billcard.BillCard;
import fendetor.framework.web.ui.pattern.billcard.BillCardOperator;
import fendetor.framework.web.ui.pattern.billcard.SpecilAggBill;

public class PfxxsysconfQueryCardAction implements ICommonAction {

  @Override
  public Object doAction(IRequest request) {
    String json = request.read();
    Map<String, Object> param = JsonFactory.create().fromJson(json, Map.class);
    try {
      String pagecode = (String) param.get("pagecode");
      String pk = (String) param.get("pk_pfxxsysconf");
      IPfxxSysConfQueryService service = ServiceLocator.find(IPfxxSysConfQueryService.class);
      PfxxSysConfVO vo = service.queryPfxxSysConfVO(pk);
      // An unknown key returns null before any card is built.
      if (vo == null) {
        return null;
      }
      BillCardOperator operator = new BillCardOperator(pagecode);

      SpecilAggBill specilAggBill = getSpecilAggBill(vo);
      BillCard result = operator.toCard(specilAggBill);
      // 翻译
      TranslateUtil.translate(result);

      return result;
    }
    catch (BusinessException e) {
      ExceptionUtils.wrapException(e);
      return null;
    }
  }

  /**
   * Returns null for null input, a case doAction has already ruled out.
   */
  private SpecilAggBill getSpecilAggBill(PfxxSysConfVO vo) {
    if (vo == null) {
      return null;
    }
    SpecilAggBill specilAggBill = new SpecilAggBill();
    specilAggBill.setHead(vo);
    // Body rows are taken directly from the VO's child list.
    specilAggBill.setBodys(vo.getPfxxsysconforg());
    return specilAggBill;
  }

}
