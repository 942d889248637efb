/*
 * Tests the organisation rule tree, save, copy and the transaction type ref builder, reading
 * stored rules back as pk_billtype/src_field strings sorted by bill type and then rule pk.
 */
package fendetor.web.fip.orgrule.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.orgrule.OrgRuleVO;
import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;
import fendetor.web.uapbd.ref.TransTypeGridRef;

class OrgruleActionTest extends ActionTestSupport {

  private static List<String> rules() throws BusinessException {
    return List.of(new BaseDAO().retrieveByClause(OrgRuleVO.class, "1=1 order by pk_billtype, pk_orgrule")).stream()
        .map(vo -> vo.getPk_billtype() + "/" + vo.getSrc_field()).toList();
  }

  @Test
  void treeHoldsTheSystemsWithBillTypes() {
    // The node at index 1 of the tree is expected to be the AR system.
    assertEquals("AR", call(OrgruleTreeMenuAction.class, "{}").getJSONArray("data").getJSONObject(1).get("id"));
  }

  @Test
  void saveDeletesTheRemovedRuleAndCopyWritesUnderTheTargets() throws BusinessException {
    // The saved grid row names OR02, and the final rule list no longer holds a rule for it.
    call(OrgruleSaveAction.class, grid("orgrule", row("3", "pk_orgrule", "OR02")));
    // userjson names the target transaction type F0-02, and copying OR01 writes a rule with the
    // same src_field under that type.
    call(CopyOrgruleAction.class, "{\"userjson\":\"F0-02\",\"model\":{\"areacode\":\"orgrule\",\"rows\":[{\"values\":"
        + "{\"pk_orgrule\":{\"value\":\"OR01\"},\"pk_billtype\":{\"value\":\"F0-01\"},\"src_field\":{\"value\":\"pk_org\"}}}]}}");
    assertEquals(List.of("F0-01/pk_org", "F0-02/pk_org"), rules());
  }

  @Test
  void builderListsTheSiblingTransactionTypes() {
    // Given F0-01 and its parent F0, the builder lists the other transaction types of F0 and
    // leaves F0-01 itself out.
    List<Object> codes = call(TransTypeGridRef.class, "{\"queryCondition\":{\"GridRefActionExt\":\""
        + GridRefActionExt.class.getName() + "\",\"billtypecode\":\"F0-01\",\"parentbill\":\"F0\"}}")
        .getJSONObject("data").getJSONArray("rows").stream().map(row -> ((JSONObject) row).get("refcode")).toList();
    assertEquals(List.of("F0-02", "F0-03"), codes);
  }
}
