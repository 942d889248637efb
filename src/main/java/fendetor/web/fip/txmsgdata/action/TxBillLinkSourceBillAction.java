/*
 * Reads the request body as a JSON array of TXBillVO, asks ITxmsgdataService for the matching
 * source bill and returns that result. When the result map's "scene" is "EM", its "url" is
 * replaced in place by the link that IYhtLoginService.genDiworkUrl builds with FieldEnum.FKGXCZ. A
 * BusinessException is handed to ExceptionUtils.wrapException.
 */
package fendetor.web.fip.txmsgdata.action;

import java.util.Map;

import nc.bs.framework.common.NCLocator;
import nc.itf.uap.cloud.enums.FieldEnum;
import nc.vo.fip.txbill.TXBillVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.bipintegrates.IYhtLoginService;
import fendetor.pubitf.fip.txmsgdata.ITxmsgdataService;

public class TxBillLinkSourceBillAction implements ICommonAction {
  
  public Object doAction(IRequest request) {
    String param = request.read();
    IJson json = JsonFactory.create();
    TXBillVO[] txBillVO = json.fromJson(param, TXBillVO[].class);
    Object res = null;
    try {
      res = ServiceLocator.find(ITxmsgdataService.class)
          .querySrcBill4TxBill(txBillVO);
      // The cast assumes a Map result; anything else throws ClassCastException, which the catch
      // below does not take.
      Map resMap = (Map) res;
      Object scene = resMap.get("scene");
		if ("EM".equals(scene)) {
			IYhtLoginService service = NCLocator.getInstance().lookup(IYhtLoginService.class);
			String url = service.genDiworkUrl((String) resMap.get("url"), FieldEnum.FKGXCZ, null, null, null);
			resMap.put("url", url);
		}
    }catch( BusinessException e){
    	ExceptionUtils.wrapException(e);
    }
    return res;
  }
}
