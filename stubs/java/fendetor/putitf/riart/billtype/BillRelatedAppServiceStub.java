// Stand-in for the platform's apps related to a bill type: the registrations of the stand-in database (table bd_billrelatedapp).
package fendetor.putitf.riart.billtype;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;

public class BillRelatedAppServiceStub implements IBillRelatedAppService {

  /** "appcode", "pagecode" and "pageurl" of the app of that kind (apptype) for the bill type's list or card; empty when none. */
  @Override
  public Map<String, String> queryRelatedAppInfo(String billtype, int apptype, boolean isList) throws BusinessException {
    List<List<Object>> apps = new BaseDAO().queryRows("select appcode, pagecode, pageurl from bd_billrelatedapp where billtype = ? "
        + "and apptype = ? and islist = ?", billtype, apptype, isList ? "Y" : "N");
    Map<String, String> app = new HashMap<>();
    if (!apps.isEmpty()) {
      app.put("appcode", (String) apps.get(0).get(0));
      app.put("pagecode", (String) apps.get(0).get(1));
      app.put("pageurl", (String) apps.get(0).get(2));
    }
    return app;
  }
}
