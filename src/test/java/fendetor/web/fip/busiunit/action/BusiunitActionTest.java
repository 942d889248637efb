/*
 * Tests the organisation-rule actions: the tree, the save action, copying a rule to other
 * transaction types or organisations, and the grid reference builder that lists transaction types.
 */
package fendetor.web.fip.busiunit.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.orgrule.OrgRuleVO;
import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;
import fendetor.web.uapbd.ref.TransTypeGridRef;

class BusiunitActionTest extends ActionTestSupport {

  /**
   * A single orgrule row, OR01 for ORG01 and F0-01, which each copy call posts together with a
   * userjson list of targets.
   */
  private static final String RULE = "\"model\":{\"areacode\":\"orgrule\",\"rows\":[{\"values\":{"
      + "\"pk_orgrule\":{\"value\":\"OR01\"},\"pk_org\":{\"value\":\"ORG01\"},\"pk_billtype\":{\"value\":\"F0-01\"}}}]}";

  private static List<String> rules(String where) throws BusinessException {
    return List.of(new BaseDAO().retrieveByClause(OrgRuleVO.class, where + " order by pk_billtype, pk_org"))
        .stream().map(vo -> vo.getPk_billtype() + "/" + vo.getPk_org()).toList();
  }

  static List<Object> refCodes(String builder, String condition) {
    // The builder class is named in queryCondition under GridRefActionExt, the extra condition
    // fields are spliced in after it, and the refcode of each answered row is returned.
    return call(TransTypeGridRef.class, "{\"queryCondition\":{\"GridRefActionExt\":\"" + builder + "\"," + condition
        + "}}").getJSONObject("data").getJSONArray("rows").stream().map(row -> ((JSONObject) row).get("refcode")).toList();
  }

  @Test
  void treeKeepsTheSystemsWithBillTypes() {
    assertEquals(5, call(BusiunitTreeMenuAction.class, "{}").getJSONArray("data").size());
  }

  @Test
  void saveAddsAnUpdatedRowThatHasNoKeyYet() throws BusinessException {
    // A status 1 row with no pk_orgrule is expected to be inserted as a new rule.
    call(BusiunitSaveAction.class, grid("orgrule", row("1", "pk_org", "ORG02", "pk_billtype", "F0-02")));
    assertEquals(List.of("F0-02/ORG02"), rules("pk_billtype = 'F0-02'"));
  }

  @Test
  void copiesGoUnderTheTargetTransactionTypesAndOrganisations() throws BusinessException {
    call(CopyBusiunitAction.class, "{\"userjson\":\"F0-02,F1-01\"," + RULE + "}");
    call(OrgCopyBusiunitAction.class, "{\"userjson\":\"ORG02\"," + RULE + "}");
    // The type copy keeps ORG01 and the organisation copy keeps F0-01, and the whole table is
    // expected to hold F0-01/ORG01 twice.
    assertEquals(List.of("F0-01/ORG01", "F0-01/ORG01", "F0-01/ORG02", "F0-02/ORG01", "F1-01/ORG01"), rules("1=1"));
  }

  @Test
  void builderListsTheAccountedTransactionTypesOfTheParent() {
    String builder = BusiunitGridRefActionExt.class.getName();
    assertEquals(List.of("F0-01", "F0-02"), refCodes(builder, "\"billtypecode\":\"F0\""));
    // With istransaction and parentbill set, the type named in billtypecode is left out of its
    // parent's list.
    assertEquals(List.of("F0-02"),
        refCodes(builder, "\"istransaction\":\"true\",\"billtypecode\":\"F0-01\",\"parentbill\":\"F0\""));
    assertTrue(refCodes(builder, "\"istransaction\":\"true\"").containsAll(List.of("F0-01", "F0-02", "F1-01")));
  }
}
