// Stand-in for the business platform's cloud calls.
package nc.itf.uap.cloud;

import java.util.Map;

import nc.itf.uap.cloud.enums.CloudEnum;
import nc.itf.uap.cloud.enums.FieldEnum;

public interface ICloudService {

  String getTenantIdByFieldEnum(FieldEnum field);

  String callYmsAPI(CloudEnum service, String url, String method, String type, Map<String, String> headers,
      Map<String, Object> body);
}
