/*
 * Loads one reconciliation setting aggregate by the pk_bill in the request's SearchInfo and
 * renders it as an ExtBillCard for the request's page code. It returns null when the body does not
 * parse, when the aggregate has no header VO, or when an exception is wrapped without rethrowing.
 */
package fendetor.web.fip.reconwb.action;

import java.util.Objects;

import nc.itf.fip.reconsetting.IReconSettingService;
import nc.vo.fip.reconsetting.AggReconSettingVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.pattern.extbillcard.ExtBillCard;
import fendetor.framework.web.ui.pattern.extbillcard.ExtBillCardOperator;
import fendetor.web.fip.reconwb.utils.RcpSettingCardUtil;
import fendetor.web.fip.txmsgdata.action.SearchInfo;

public class RcpSettingCardQueryAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		ExtBillCard card = null;
		IJson json = JsonFactory.create();
		SearchInfo info = json.fromJson(request.read(), SearchInfo.class);
		if(Objects.isNull(info)) {
			return null;
		}
		IReconSettingService reconSettingService = ServiceLocator.find(IReconSettingService.class);
		try {
			// 根据主键查询单据详情。
			AggReconSettingVO reconSetting = reconSettingService.findBillByPk(info.getPk_bill());
			// A setting without a header VO leaves the card null.
			if (Objects.nonNull(reconSetting.getParentVO())) {
				// Runs on the aggregate before conversion, so whatever it changes shows up in the
				// card. afterToCard then post-processes the built card with the same aggregate.
				RcpSettingCardUtil.setCurrentLang(reconSetting);
				ExtBillCardOperator operator = new ExtBillCardOperator(info.getPagecode());
				
				card = operator.toCard(reconSetting);
				RcpSettingCardUtil.afterToCard(card, reconSetting);
			}
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return card;
	}

}
