/*
 * Copies org-rule rows to the targets listed in the grid's user JSON field. The request body is
 * read as a Grid, its rows are converted to OrgRuleVO objects, the comma-separated user JSON is
 * split into target values, and both are passed to the copy service's orgruleCopy method.
 */
package fendetor.web.fip.busiunit.action;

import nc.vo.fip.orgrule.OrgRuleVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.processor.template.GridConvertProcessor;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.pubitf.fip.orgrule.ICopyOrgruleService;

/**
 * @Description: 复制到业务单元
 */
public class CopyBusiunitAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		try {
			IJson json = JsonFactory.create();
			
			String read = request.read();
			Grid griddata = json.fromJson(read, Grid.class);
			
			GridConvertProcessor processor = new GridConvertProcessor();
			// The grid's rows become the rules to be copied.
			OrgRuleVO[] vos = (OrgRuleVO[]) processor.fromGrid(griddata);
			
			//组装复制服务需要处理的参数
			String istypesweb = griddata.getUserjson();
			// A user JSON of "a,b" gives two targets; a null value throws here, and the wrapped
			// exception ends the action.
			String[] istypes = istypesweb.split(",");
			
			// With no rows the copy service is not called.
			if(vos != null && vos.length > 0){
				ICopyOrgruleService service=ServiceLocator.find(ICopyOrgruleService.class);
				service.orgruleCopy(istypes, vos);
			}
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		
		// Always returns null; success produces no data for the page.
		return null;
	}

}
