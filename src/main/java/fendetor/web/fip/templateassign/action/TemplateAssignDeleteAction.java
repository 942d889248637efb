/*
 * Deletes template assignments. The request body is parsed as a JSON object, and its "pks" member
 * is read as one string and passed as is to the assignment service's delete-by-keys call. Nothing
 * is returned to the client, and a BusinessException from the service goes to
 * ExceptionUtils.wrapException.
 */
package fendetor.web.fip.templateassign.action;

import com.google.gson.JsonObject;

import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.transtemplate.ITransTemplateAssignService;

/**
 * 删除数据对应的action
 *
 */
public class TemplateAssignDeleteAction implements ICommonAction {


    @Override
    public Object doAction(IRequest request) {
        String json = request.read();
        IJson iJson = JsonFactory.create();
        JsonObject jsonObject = iJson.fromJson(json, JsonObject.class);
        // The body must carry a "pks" member, because Gson's get returns null when the member is
        // absent and getAsString cannot then be called.
        String pks=jsonObject.get("pks").getAsString();
        try {
            ITransTemplateAssignService service = ServiceLocator.find(ITransTemplateAssignService.class);
            service.deleteTemplateAssignByPKs(pks);
           
        } catch (BusinessException e) {
            ExceptionUtils.wrapException(e);
        }
        return null;
    }
}
