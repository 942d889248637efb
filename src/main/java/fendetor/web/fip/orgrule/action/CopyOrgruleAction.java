/*
 * Copies org rules. The request body is parsed as a Grid and converted to OrgRuleVOs, then sent to
 * ICopyOrgruleService together with a list of types taken from the grid's userjson string.
 */
package fendetor.web.fip.orgrule.action;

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

public class CopyOrgruleAction implements ICommonAction {

  @Override
  public Object doAction(IRequest request) {
    try {
      IJson json = JsonFactory.create();
      String read = request.read();
      Grid griddata = json.fromJson(read, Grid.class);
      GridConvertProcessor processor = new GridConvertProcessor();
      OrgRuleVO[] vos = (OrgRuleVO[]) processor.fromGrid(griddata);
      String istypesweb = griddata.getUserjson();
      // userjson holds comma-separated values, so "A,B" becomes ["A","B"], and these are passed on
      // unchanged as the target types.
      String[] istypes = istypesweb.split(",");
      // When no rows are converted, the service is not called and the action just returns null.
      if (vos != null && vos.length > 0) {
        ICopyOrgruleService service = ServiceLocator.find(ICopyOrgruleService.class);
        service.orgruleCopy(istypes, vos);
      }
    }
    catch (Exception e) {
      ExceptionUtils.wrapException(e);
    }
    return null;
  }
}
