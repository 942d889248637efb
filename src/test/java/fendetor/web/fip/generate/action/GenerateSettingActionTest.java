/*
 * Tests the generation-setting actions: the destination book of an organisation for each
 * destination bill type, the book references filtered for the destination type, the tree of
 * transaction types, the generation control saved per source type and organisation, the delete
 * flag, and the query panel with its generated condition SQL. One test writes a row straight into
 * org_accountingbook through JDBC before calling the action, so the action sees a book that the
 * fixtures lack. The helpers build JSON bodies and reduce each answer to the key or list that its
 * assertion compares.
 */
package fendetor.web.fip.generate.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import nc.jdbc.framework.ConnectionFactory;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;
import fendetor.web.uapbd.ref.AccountingBookGridRef;
import fendetor.web.uapbd.ref.LiabilityBookGridRef;

class GenerateSettingActionTest extends ActionTestSupport {

  /**
   * Builds the GENCTRL condition body with one quoted firstvalue per argument, in order. An
   * argument such as "F0,F1" stays a single value, and no value is escaped.
   */
  private static String conditions(String... values) {
    return "{\"oid\":\"GENCTRL\",\"conditions\":[" + String.join(",", Arrays.stream(values).map(value -> "{\"value\":"
        + "{\"firstvalue\":\"" + value + "\"}}").toList()) + "]}";
  }

  /**
   * Returns null when the answer has no book. Otherwise it tries pk_accountingbook, then
   * pk_accbook, then pk_liabilitybook, then pk_factory, because each destination type answers with
   * a different key. A key that is present but holds null stops the search and returns null.
   */
  private static Object bookPk(String desBilltype, String pkOrg) {
    JSONObject answer = call(GetAccoutingBookByPkOrgAction.class, "{\"desBilltype\":\"" + desBilltype + "\",\"pkOrg\":\""
        + pkOrg + "\"}").getJSONObject("data");
    JSONObject book = answer.getJSONObject("book");
    return book == null ? null : book.getOrDefault("pk_accountingbook", book.getOrDefault("pk_accbook",
        book.getOrDefault("pk_liabilitybook", book.get("pk_factory"))));
  }

  private static List<String> tree(String request) {
    // Each row becomes "refpk<pid", so one assertion checks both a node and its parent; for
    // example, BT_F0<AR places BT_F0 under AR.
    return call(TranstypeTreeRefAction.class, request).getJSONObject("data").getJSONArray("rows").stream()
        .map(row -> ((JSONObject) row).getString("refpk") + "<" + ((JSONObject) row).getString("pid")).toList();
  }

  private static List<Object> books(Class<?> ref, String condition) {
    // Sends the class name of AccountBookTreeRef4Fip under GridRefActionExt together with the
    // caller's condition fragment, which must already be quoted JSON members, and keeps only each
    // row's refpk.
    return call(ref, "{\"queryCondition\":{\"GridRefActionExt\":\"" + AccountBookTreeRef4Fip.class.getName() + "\","
        + condition + "}}").getJSONObject("data").getJSONArray("rows").stream().map(row -> ((JSONObject) row).get("refpk"))
        .toList();
  }

  @Test
  void bookOfTheOrganisationForEachDestinationBillType() {
    // ORG02 has no book for C0. For CM02 the book field holds the factory key ORG02, and the
    // accounting book BOOK02 is read from desFactor1 instead.
    assertEquals("BOOK01", bookPk("C0", "ORG01"));
    assertNull(bookPk("C0", "ORG02"));
    assertEquals("BOOK01", bookPk("4D19", "ORG01"));
    assertEquals("LB01", bookPk("NRESA03", "LC01"));
    assertEquals("BOOK02", bookPk("BT_DL", "ORG02"));
    assertEquals("ORG02", bookPk("CM02", "ORG02"));
    assertEquals("BOOK02", call(GetAccoutingBookByPkOrgAction.class, "{\"desBilltype\":\"CM02\",\"pkOrg\":\"ORG02\"}")
        .getJSONObject("data").getJSONObject("desFactor1").get("pk_accbook"));
  }

  @Test
  void factoryBookSkipsABookWithoutProductCostState() throws SQLException {
    // The connection is closed by try-with-resources. BOOK04 of ORG02 is inserted with a null
    // productcostenablestate, and the action must still pick BOOK02.
    try (Connection connection = ConnectionFactory.getConnection()) {
      connection.createStatement().execute("insert into org_accountingbook (pk_accountingbook, code, pk_relorg, accounttype, "
          + "productcostenablestate) values ('BOOK04', 'B00', 'ORG02', 1, null)");
    }
    assertEquals("BOOK02", call(GetAccoutingBookByPkOrgAction.class, "{\"desBilltype\":\"CM02\",\"pkOrg\":\"ORG02\"}")
        .getJSONObject("data").getJSONObject("desFactor1").get("pk_accbook"));
  }

  @Test
  void bookRefKeepsThePermittedBooksOfTheDestinationBillType() {
    // Both pkrelorg and pk_relorg serve as the organisation key, and liability books come through
    // their own grid ref.
    assertEquals(List.of("BOOK01"), books(AccountingBookGridRef.class, "\"desBillType\":\"C0\",\"pkrelorg\":\"ORG01\""));
    assertEquals(List.of("BOOK02"), books(AccountingBookGridRef.class, "\"desBillType\":\"DL\",\"pkrelorg\":\"ORG02\""));
    assertEquals(List.of("BOOK01"), books(AccountingBookGridRef.class, "\"desBillType\":\"4D19\",\"pk_relorg\":\"ORG01\""));
    assertEquals(List.of("LB01"), books(LiabilityBookGridRef.class, "\"desBillType\":\"NRESA03\",\"pkrelorg\":\"LC01\""));
  }

  @Test
  void treeOfPermittedTypesUnderTheirSystemsWithTheInventoryNodeRenamed() {
    // An empty condition gives ten rows. A keyword narrows the tree to the matching types plus
    // their system, and searchPks returns only the named node.
    List<String> rows = tree("{\"queryCondition\":{}}");
    assertTrue(rows.containsAll(List.of("BT_F0<AR", "AR<rootSon", "IAIA<rootSon", "IA<IAIA", "BT_I3<IAIA")));
    assertEquals(10, rows.size());
    assertEquals(List.of("AP<rootSon", "BT_F1<AP"), tree("{\"queryCondition\":{},\"keyword\":\"Payable\"}"));
    assertEquals(List.of("IAIA<rootSon"), tree("{\"queryCondition\":{},\"searchPks\":[\"IAIA\"]}"));
    assertEquals(List.of("IA<IAIA"), tree("{\"queryCondition\":{},\"searchPks\":[\"IA\"]}"));
  }

  @Test
  void schemeSavedForEverySourceTypeAndOrganisation() {
    // Before the save, the C0/F0/ORG01 rule has two dataArr entries and schemaid "2". Saving
    // scheme 1 for F0,F1 and ORG01,ORG02 must store it for all four type and organisation pairs,
    // and each pair is checked with its own query.
    JSONObject rule = call(GenerateCtrlAction.class, conditions("C0", "F0", "ORG01")).getJSONObject("data");
    assertEquals(List.of(2, "2"), List.of(rule.getJSONArray("dataArr").size(), rule.get("schemaid")));
    call(GenerateCtrlSaveAction.class, conditions("1", "C0", "F0,F1", "ORG01,ORG02"));
    for (String pair : List.of("F0,ORG01", "F0,ORG02", "F1,ORG01", "F1,ORG02")) {
      assertEquals("1", call(GenerateCtrlQueryAction.class, conditions("C0", pair.split(",")[0], pair.split(",")[1]))
          .get("data"));
    }
  }

  @Test
  void deleteFlagIsTheParameterFip004() {
    // The action takes an empty body, and its data must be "Y".
    assertEquals("Y", call(GetDeleteFlagAction.class, "{}").get("data"));
  }

  @Test
  void queryPanelOfTheCheckedTypesAndItsConditionSql() {
    // F0-01 with F1 gives a non-empty panel that points at arap/fip/querypanel. Checking F0 with
    // 264X instead answers errorMsg with the code followed by the type 264X.
    JSONObject panel = call(GetQueryPanelAction.class, "{\"checkedKeys\":[\"F0-01\",\"F1\"]}").getJSONObject("data");
    JSONArray list = panel.getJSONArray("list");
    assertEquals(List.of(false, "arap/fip/querypanel"), List.of(panel.get("emptyFlag"), list.getJSONObject(0).get("panel")));
    assertEquals("1101704100097 264X", call(GetQueryPanelAction.class, "{\"checkedKeys\":[\"F0\",\"264X\"]}")
        .getJSONObject("data").get("errorMsg"));
    // queryData is a JSON string nested inside the body, which is why the escapes are doubled. The
    // expected SQL unions the source keys of fip_operatinglog and fip_relation for F0 and applies
    // the src_org condition to both halves.
    JSONObject sql = call(GetDefQueryCondition.class, "{\"defQueryClass\":\"nc.bs.arap.fip.ArapQueryCondition\",\"defBilltype\":"
        + "\"F0\",\"defModuleCode\":\"arap\",\"queryData\":\"{\\\"querycondition\\\":{\\\"conditions\\\":[{\\\"field\\\":"
        + "\\\"src_org\\\",\\\"oprtype\\\":\\\"=\\\",\\\"value\\\":{\\\"firstvalue\\\":\\\"ORG01\\\"}}]}}\"}").getJSONObject("data");
    assertEquals("select src_relationid from (select src_relationid, src_billno from fip_operatinglog where src_billtype in "
        + "('F0') and (src_org = 'ORG01') union select src_relationid, src_billno from fip_relation where src_billtype in ('F0') "
        + "and (src_org = 'ORG01')) bills", sql.get("extsql"));
  }
}
