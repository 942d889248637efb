// Stand-in for the business platform's cloud calls, which are not rebuilt: the tenant is named after the field, and the
// workbench answers the address of the transaction type's page from the call's input.
package nc.itf.uap.cloud;

import java.util.Map;

import com.alibaba.fastjson.JSONObject;

import nc.itf.uap.cloud.enums.CloudEnum;
import nc.itf.uap.cloud.enums.FieldEnum;

public class CloudServiceStub implements ICloudService {

  @Override
  public String getTenantIdByFieldEnum(FieldEnum field) {
    return "tenant-" + field.name().toLowerCase();
  }

  @Override
  public String callYmsAPI(CloudEnum service, String url, String method, String type, Map<String, String> headers,
      Map<String, Object> body) {
    JSONObject answer = new JSONObject();
    answer.put("data", "/" + service.name().toLowerCase() + "/page?transtypeId=" + body.get("transtypeId") + "&tenantId="
        + body.get("tenantId"));
    return answer.toJSONString();
  }
}
