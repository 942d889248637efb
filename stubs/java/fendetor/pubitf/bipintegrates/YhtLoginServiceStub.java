// Stand-in for the business platform's sign-in service, which is not rebuilt: the portal link is a plain relative address that names the target page.
package fendetor.pubitf.bipintegrates;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import nc.itf.uap.cloud.enums.FieldEnum;

public class YhtLoginServiceStub implements IYhtLoginService {

  @Override
  public String genDiworkUrl(String url, FieldEnum field, String param1, String param2, String param3) {
    return "/diwork?field=" + field.name() + "&target=" + URLEncoder.encode(url, StandardCharsets.UTF_8);
  }
}
