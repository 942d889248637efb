// Stand-in for the business platform's sign-in service.
package fendetor.pubitf.bipintegrates;

import nc.itf.uap.cloud.enums.FieldEnum;

public interface IYhtLoginService {

  String genDiworkUrl(String url, FieldEnum field, String param1, String param2, String param3);
}
