/*
 * Answers a yes/no question for the current group and the object id sent in the request. It reads
 * a query template JSON body, takes its oid and asks the configuration tree query service. The
 * flag starts false, so false is returned unless the service answers.
 */
package fendetor.web.fip.fipconfig.action;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.querytemplate.candidate.QueryTemplateInfo4Web;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.fipconfig.IQueryFipConfigTreeService;

public class IssumBooleanAction implements ICommonAction {
    @Override
    public Object doAction(IRequest request) {
        boolean issumboolean = false;
        try {
            String str = request.read();
            IJson json = JsonFactory.create();
            QueryTemplateInfo4Web info = json.fromJson(str,
                    QueryTemplateInfo4Web.class);
            // The group comes from the session, not from the request body.
            String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();

            // The request must carry an oid; only that field of the template is used.
            issumboolean = ServiceLocator.find(IQueryFipConfigTreeService.class).issumboolean(pk_group, info.getOid());
        } catch (Exception e) {
            ExceptionUtils.wrapException(e);
        }
        return issumboolean;
    }
}
