/*
 * Tests the config actions: the tree is expected to list exactly five systems, and saving a config
 * row changes what the issum check answers for its bill type.
 */
package fendetor.web.fip.fipconfig.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

class FipconfigActionTest extends ActionTestSupport {

  private static Object issum(String billtype) {
    // Answers the issum flag of the given bill type as a Boolean.
    return call(IssumBooleanAction.class, "{\"oid\":\"" + billtype + "\"}").get("data");
  }

  @Test
  void treeDropsEmptySystemsAndBillTypesWhoseSystemIsMissing() {
    List<Object> ids = call(FipconfigTreeMenuAction.class, "{}").getJSONArray("data").stream()
        .map(node -> ((JSONObject) node).get("id")).toList();
    assertEquals(List.of("AP", "AR", "EM", "GL", "IA_SYS"), ids);
  }

  @Test
  void saveChangesWhetherTheBillTypeIsSummarised() {
    assertEquals(true, issum("F0"));
    assertEquals(false, issum("F1"));
    // Updating CFG02 to issum Y flips F1 from false to true.
    call(FipconfigSaveAction.class, grid("fipconfig",
        row("1", "pk_config", "CFG02", "pk_group", "GRP01", "pk_billtype", "F1", "issum", "Y")));
    assertEquals(true, issum("F1"));
  }
}
