/*
 * Copies one transfer template by business. The JSON body is bound to the web VO and converted by
 * TransTemplateAdapter. The resulting TransTemplateVO and the copy-destination values go to
 * copyTemplateByBusi. Nothing is returned, and every exception caught here is handed to
 * wrapException.
 */
package fendetor.web.fip.transtemplate.action;

import nc.vo.fip.transtemplate.TransTemplateVO;

import fendetor.dto.fip.transtemplate.TransTemplateWebVO;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.transtemplate.ITransTemplateCopyService;
import fendetor.web.fip.transtemplate.adapter.TransTemplateAdapter;

public class TemplateCopyByBusiAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		try {
			String json = request.read();
			TransTemplateWebVO templateWebVO = JsonFactory.create().fromJson(json, TransTemplateWebVO.class);
			TransTemplateVO templateConvertVO =TransTemplateAdapter.trans2TemplateVO(templateWebVO);
			String[] busis=templateWebVO.getCopyDesPrams();
			// A null result from the adapter skips the service call, so the request ends with no
			// copy made.
			if(null != templateConvertVO) {
				ITransTemplateCopyService copyService=ServiceLocator.find(ITransTemplateCopyService.class);
				copyService.copyTemplateByBusi(busis, templateConvertVO);
			}
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		
		return null;
	}

}
