/*
 * Reads a JSON search request, turns its query tree into a query scheme, fetches account book
 * difference summary rows and returns them as a translated grid. An empty or null result returns
 * null. An exception is passed to ExceptionUtils.wrapException, and if that call returns, the grid
 * is still null and null is returned.
 */
package fendetor.web.fip.accbookdiffer.action;

import nc.pubitf.fip.service.IFipAccbookDifferQueryService;
import nc.ui.querytemplate.querytree.IQueryScheme;
import nc.vo.fip.accbook.AccbookDifferSumVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.convert.translate.Translator;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.processor.template.GridConvertProcessor;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.pubitf.platform.query.INCCloudQueryService;

/**
 * 账簿差异分析查询
 */
public class AccbookDifferSumQueryAction implements ICommonAction {

  @Override
  public Object doAction(IRequest request) {
    Grid grid = null;

    String content = request.read();
    IJson json = JsonFactory.create();
    // Only queryInfo and pagecode are read from the request here; appcode and fipLink go unused in
    // this action.
    SearchInfo info = json.fromJson(content, SearchInfo.class);
    //2、查询数据

    try {
      INCCloudQueryService qservice = ServiceLocator.find(INCCloudQueryService.class);
      // The front-end query tree format has to become an IQueryScheme before the difference
      // service can take it.
      IQueryScheme scheme = qservice.convertCondition(info.getQueryInfo());
      IFipAccbookDifferQueryService service =
          ServiceLocator.find(IFipAccbookDifferQueryService.class);
      AccbookDifferSumVO[] vos = service.querySumInfo(scheme);
      if (vos == null || vos.length == 0)
        return null;

      GridConvertProcessor processor = new GridConvertProcessor();
      if (vos != null) {
        // The grid layout comes from a fixed template id together with the page code the client
        // sent.
        grid = processor.convertByTempletid("1001A3100000000064HY", info.getPagecode(), vos);

        Translator translator = new Translator();
        // The translator's return value is not kept, so it acts on the grid object itself before
        // that grid is returned.
        translator.translate(grid);
      }


    } catch (Exception e) {
      ExceptionUtils.wrapException(e);
    }
    return grid;
  }
}
