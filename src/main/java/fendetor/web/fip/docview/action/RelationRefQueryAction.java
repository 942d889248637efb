/*
 * Reads a JSON map and splits its comma-separated "docIDs" value into an array. It returns the
 * relation reference beans that IDocViewListQuery finds for those IDs.
 */
package fendetor.web.fip.docview.action;

import java.util.HashMap;
import java.util.Map;

import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.docview.IDocViewListQuery;

/**
 * 参照查询信息
 */
@SuppressWarnings("unchecked")
public class RelationRefQueryAction implements ICommonAction {

  @Override
  public Object doAction(IRequest request) {

    String parameter = request.read();

    IJson json = JsonFactory.create();

    Map<String, String> param = json.fromJson(parameter, HashMap.class);

    // A missing or whitespace-only docIDs value returns null without calling the service.
    if (param.get("docIDs") == null || "".equals(param.get("docIDs").trim())) {
      return null;
    }

    // IDs are not trimmed, so "a, b" yields "a" and " b"; String.split drops trailing empty items,
    // so "a,b," yields two IDs.
    String[] docIDs = param.get("docIDs").split(",");

    try {
      return ServiceLocator.find(IDocViewListQuery.class).getRelRefBean(docIDs);
    }
    catch (BusinessException e) {
      ExceptionUtils.wrapException(e);
      return null;
    }
  }

}
