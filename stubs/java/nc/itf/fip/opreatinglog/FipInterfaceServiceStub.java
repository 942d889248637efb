// Stand-in for FIP's interface to the source modules: the modules are not here, so the page's bills are the messages.
package nc.itf.fip.opreatinglog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.vo.fip.service.FipMessageVO;

public class FipInterfaceServiceStub implements IFipInterfaceService {

  /**
   * The source module's messages of the bills in "messagevo", as one group under "messagevo"; fields that a
   * message lacks are left out.
   */
  @Override
  public Map<String, Object> getPreviewVocherService(String pk_group, String srcbilltype, Map<String, Object> param) {
    List<?> bills = (List<?>) param.get("messagevo");
    FipMessageVO[] messages = new FipMessageVO[bills.size()];
    for (int i = 0; i < messages.length; i++) {
      messages[i] = new FipMessageVO();
      List<String> names = Arrays.asList(messages[i].getAttributeNames());
      for (Map.Entry<?, ?> field : ((Map<?, ?>) bills.get(i)).entrySet()) {
        if (names.contains(field.getKey())) {
          messages[i].setAttributeValue((String) field.getKey(), field.getValue());
        }
      }
      messages[i].setPk_group(pk_group);
    }
    Map<String, Object> result = new HashMap<>();
    result.put("messagevo", new FipMessageVO[][] {messages});
    return result;
  }
}
