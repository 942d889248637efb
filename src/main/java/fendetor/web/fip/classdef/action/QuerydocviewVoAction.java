/*
 * Looks up one doc view list by the "pk" value in the JSON request and returns its class views as
 * a translated grid.
 */
package fendetor.web.fip.classdef.action;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import nc.vo.fip.docview.DocViewListVO;
import nc.vo.fip.docview.DocViewVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.convert.translate.Translator;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.pubitf.fip.classdef.IWebModuleClassdefService;
import fendetor.web.fip.docview.action.DocViewGridConvertUtil;

public class QuerydocviewVoAction
  implements ICommonAction
{
  public Object doAction(IRequest request)
  {
    try {
      String parameter = request.read();
      IJson json = JsonFactory.create();
      // Only the "pk" entry is read. A missing key passes null to queryByPKweb.
      Map<String, String> param = (Map)json.fromJson(parameter, HashMap.class);
      String pk = param.get("pk");

      DocViewVO[] doviewVos = null;
      DocViewListVO docViewVO = (DocViewListVO)ServiceLocator.find(IWebModuleClassdefService.class).queryByPKweb(pk);
      if (docViewVO != null) {
        doviewVos = docViewVO.getClassviews();
      }
      Grid gridviews = null;
      // The grid is built only when the list has class views. It wraps the single list in a
      // one-element list and passes its desdocid and the key "classviews". Otherwise gridviews
      // stays null, and that null is still passed to translate and returned.
      if (doviewVos != null && doviewVos.length > 0) {
        gridviews = DocViewGridConvertUtil.toGridForDocView(
          Arrays.asList(new DocViewListVO[] { docViewVO }), docViewVO.getDesdocid(), "classviews");
      }

      // Translation runs on the converted grid just before it is returned.
      Translator translator = new Translator();
      translator.translate(gridviews);
      return gridviews;
    }
    catch (Exception e) {
      // Any exception goes to wrapException; null is returned only if that call returns normally.
      ExceptionUtils.wrapException(e);
    }
    return null;
  }
}
