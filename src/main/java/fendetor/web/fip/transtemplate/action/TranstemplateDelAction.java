/*
 * Deletes one transfer template sent as the JSON request body. The body is parsed into a
 * TransTemplateWebVO, converted to a TransTemplateVO by TransTemplateAdapter, and passed to the
 * IFipTransTemplate service.
 */
package fendetor.web.fip.transtemplate.action;

import nc.itf.fip.transtemplate.IFipTransTemplate;
import nc.vo.fip.transtemplate.TransTemplateVO;
import nc.vo.pub.BusinessException;

import fendetor.dto.fip.transtemplate.TransTemplateWebVO;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.web.fip.transtemplate.adapter.TransTemplateAdapter;

/**
 * Holds no state, so each call depends only on its request.
 */
public class TranstemplateDelAction implements ICommonAction {

	public Object doAction(IRequest request) {
		try{
		String json = request.read();
		TransTemplateWebVO templateWebVO = JsonFactory.create().fromJson(json,
				TransTemplateWebVO.class);
		TransTemplateVO templateConvertVO = TransTemplateAdapter.trans2TemplateVO(templateWebVO);
		// The service's delete takes an array, so the single converted template is wrapped in a
		// one-element array.
		ServiceLocator.find(IFipTransTemplate.class).delete(new TransTemplateVO[] {templateConvertVO});
		}catch(BusinessException ex){
			// Only BusinessException is caught here; it goes to ExceptionUtils.wrapException, and
			// any runtime exception from parsing or conversion passes through unchanged.
			ExceptionUtils.wrapException(ex);
		}
		// The action has no result payload and returns null when the delete completes.
		return null;
	}

}
