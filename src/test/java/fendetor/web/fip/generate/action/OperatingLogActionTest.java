/*
 * Drives the operating-log actions of bill generation: the paged list in billstate 2 and 3,
 * refreshing by known keys, grouping chosen logs, the one-template check, rebuild, delete,
 * generating from bills, and pulling source bills into new logs. customQuery asks
 * GetDefQueryCondition for the receivables-and-payables query, and its answer is passed back as
 * userdefObj; that is how the list and grouping actions get custom columns. Tests that delete,
 * rebuild or pull change the stored logs, and later calls in the same test read those changes.
 */
package fendetor.web.fip.generate.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

public class OperatingLogActionTest extends ActionTestSupport {

  /** What the custom query class of receivables and payables makes of the source organisation, as the page gets it. */
  public static JSONObject customQuery(String srcOrg) {
    // Public and static so other tests can reuse the same custom query. The organisation is placed
    // inside the escaped queryData string without escaping.
    return call(GetDefQueryCondition.class, "{\"defQueryClass\":\"nc.bs.arap.fip.ArapQueryCondition\",\"defBilltype\":"
        + "\"F0,F1\",\"defModuleCode\":\"arap\",\"queryData\":\"{\\\"querycondition\\\":{\\\"conditions\\\":[{"
        + "\\\"field\\\":\\\"src_org\\\",\\\"oprtype\\\":\\\"=\\\",\\\"value\\\":{\\\"firstvalue\\\":"
        + "\\\"" + srcOrg + "\\\"}}]}}\"}").getJSONObject("data");
  }

  private static String query(String billstate, String userdefObj) {
    // pageIndex 0 with pageSize 2 asks for the first page. userdefObj is spliced in raw, so it
    // must already be JSON text such as "{}" or a customQuery answer.
    return "{\"pagecode\":\"p\",\"queryInfo\":{\"querycondition\":{\"conditions\":[{\"field\":\"billstate\",\"oprtype\":\"=\","
        + "\"value\":{\"firstvalue\":\"" + billstate + "\"}}]},\"pageInfo\":{\"pageIndex\":\"0\",\"pageSize\":\"2\"},"
        + "\"userdefObj\":" + userdefObj + "}}";
  }

  private static List<Object> pks(JSONObject grid) {
    return rows(grid).stream().map(row -> row.get("pk_operatinglog")).toList();
  }

  private static List<Object> flags(String... pks) {
    // Refreshes the named logs by key and returns each row's operateflag in the order of the
    // answer grid.
    String body = String.join(",", List.of(pks).stream().map(pk -> "{\"pk_operatinglog\":\"" + pk + "\"}").toList());
    return rows(call(QueryPageListByPksAction.class, "[" + body + "]").getJSONObject("data").getJSONObject("grid")).stream()
        .map(row -> row.get("operateflag")).toList();
  }

  private static String delete(String pk, String billstate) {
    // A one-row grid with status 3 that carries the key and, under operateflag, the billstate
    // passed in.
    return grid("operatinglog", row("3", "pk_operatinglog", pk, "operateflag", billstate));
  }

  private static String pull(String org, String srcbilltype, String book) {
    // Pulls from the given source type into BT_C0 with a pk_org condition, using the same book as
    // both des_org and des_factor1.
    return "{\"dataQuery\":{\"querycondition\":{\"conditions\":[{\"field\":\"pk_org\",\"oprtype\":\"=\",\"value\":"
        + "{\"firstvalue\":\"" + org + "\"}}]}},\"srcbilltype\":\"" + srcbilltype + "\",\"desbilltype\":\"BT_C0\","
        + "\"pk_group\":\"GRP01\",\"des_org\":\"" + book + "\",\"des_factor1\":\"" + book + "\"}";
  }

  @Test
  void listOfGeneratedLogsPagedAndOfRelationsWithCustomColumns() {
    JSONObject grid = call(OperatingLogQueryAction.class, query("2", "{}")).getJSONObject("data").getJSONObject("grid");
    // allpks holds all three keys even though the page size is 2, and only one row carries a
    // sum-rule description.
    assertEquals(List.of("OL10", "OL11", "OL12"), grid.getJSONObject("model").getJSONArray("allpks"));
    assertEquals(List.of("01-Group default"), rows(grid).stream().map(row -> row.get("sumruledesc")).filter(v -> v != null)
        .toList());
    // The ORG02 custom query narrows the relations to RL02 and adds extData, whose second entry
    // holds the bill number. An extsql written by hand is refused with the message about the
    // custom query class.
    JSONObject related = call(OperatingLogQueryAction.class, query("3", customQuery("ORG02").toJSONString())).getJSONObject("data");
    assertEquals(List.of("RL02"), pks(related.getJSONObject("grid")));
    assertEquals("AP-021", related.getJSONArray("extData").getJSONArray(0).getJSONObject(1).get("value"));
    assertTrue(call(OperatingLogQueryAction.class, query("3", "{\"extsql\":\"select 'R21'\"}")).toJSONString()
        .contains("not made by the custom query class"));
  }

  @Test
  void refreshKeepsTheOrderAndListsMergeLogsAndRelations() {
    // Passing allpks returns the rows in that given order. QueryListByPksAction handles a log and
    // a relation in one request and echoes each groupid.
    assertEquals(List.of("OL12", "OL10"), pks(call(OperatingLogQueryAction.class, "{\"allpks\":[\"OL12\",\"OL10\"],\"pageId\":"
        + "\"p\",\"conditions\":{\"conditions\":[{\"field\":\"billstate\",\"value\":{\"firstvalue\":\"2\"}}]}}")
        .getJSONObject("data").getJSONObject("grid")));
    List<Map<String, Object>> rows = rows(call(QueryListByPksAction.class, "[{\"pk_operatinglog\":\"OL10\",\"groupid\":\"0001\"},"
        + "{\"pk_operatinglog\":\"RL02\",\"groupid\":\"0002\"}]").getJSONObject("data"));
    assertEquals(List.of("TV10", "0001", "V21", "0002"), List.of(rows.get(0).get("des_relationid"), rows.get(0).get("groupid"),
        rows.get(1).get("des_relationid"), rows.get(1).get("groupid")));
  }

  @Test
  void groupNumbersFollowTheCheckedFieldsAndSkipTakenOnes() {
    // Grouping by src_org while 0001 is taken starts numbering at 0002. Grouping by business date
    // gives OL10 0001, OL11 0002 and OL12 0001, so equal values share a number and numbers follow
    // first appearance.
    assertEquals(Map.of("OL10", "0002", "OL11", "0002", "OL12", "0003"), call(BatchChooseAction.class, "{\"pks\":[\"OL10\","
        + "\"OL11\",\"OL12\"],\"checkedFields\":[\"src_org\"],\"groupIds\":[\"0001\"]}").getJSONObject("data"));
    assertEquals(Map.of("OL10", "0001", "OL11", "0002", "OL12", "0001"), call(BatchChooseAction.class, "{\"pks\":[\"OL10\","
        + "\"OL11\",\"OL12\"],\"checkedFields\":[\"src_busidate\"]}").getJSONObject("data"));
  }

  @Test
  void groupsByACustomColumnOfTheCustomQueryOnly() {
    // billno is a custom column, so grouping by it works when userdefObj comes from customQuery. A
    // hand-written sql/fields pair is refused.
    String choose = "{\"pks\":[\"OL10\",\"OL11\",\"OL12\"],\"checkedFields\":[\"billno\"],\"queryInfo\":{\"userdefObj\":";
    assertEquals(Map.of("OL10", "0001", "OL11", "0001", "OL12", "0002"), call(BatchChooseAction.class, choose
        + customQuery("ORG02") + "}}").getJSONObject("data"));
    assertTrue(call(BatchChooseAction.class, choose + "{\"sql\":\"select src_relationid, src_billno from fip_operatinglog\","
        + "\"fields\":\"billid,billno\"}}}").toJSONString().contains("not made by the custom query class"));
  }

  @Test
  void oneTemplateForAllChosenLogsByConditionAndByPks() {
    // Type 1 sends condition fields and type 2 sends pks. OL10 with OL11 must answer Y, while OL10
    // with OL12 must answer N.
    assertEquals("Y", call(CheckDesBillAction.class, "{\"type\":\"1\",\"src_org\":\"ORG01\",\"des_billtype\":\"BT_C0\"}")
        .get("data"));
    assertEquals("N", call(CheckDesBillAction.class, "{\"type\":\"1\",\"src_busidate\":{\"firstValue\":\"2026-08-01\","
        + "\"secondValue\":\"2026-08-05\"}}").get("data"));
    assertEquals("N", call(CheckDesBillAction.class, "{\"type\":\"2\",\"pks\":[\"OL10\",\"OL12\"]}").get("data"));
    assertEquals("Y", call(CheckDesBillAction.class, "{\"type\":\"2\",\"pks\":[\"OL10\",\"OL11\"]}").get("data"));
  }

  @Test
  void rebuildSendsTheChosenLogsBackToWaitByConditionAndByPks() {
    // A rebuild by condition for source type F1 with rule false leaves the flags at 4, 4, 1. A
    // rebuild of OL10 alone by pk with rule true moves it to 1, and the other two keep their
    // flags.
    call(GenerateRebuildAction.class, "{\"type\":\"1\",\"src_billtype\":\"F1\",\"rule\":false}");
    assertEquals(List.of(4, 4, 1), flags("OL10", "OL11", "OL12"));
    call(GenerateRebuildAction.class, "{\"type\":\"2\",\"pks\":[\"OL10\"],\"rule\":true}");
    assertEquals(List.of(1, 4, 1), flags("OL10", "OL11", "OL12"));
  }

  @Test
  void deletedLogsAndRelationsLeaveTheNextList() {
    // The merged property is set only around the first delete, and clearing it in finally keeps it
    // out of the later calls and tests.
    System.setProperty("merged", "true");
    try {
      call(GenerateDeleteAction.class, delete("OL11", "2"));
    }
    finally {
      System.clearProperty("merged");
    }
    call(GenerateDeleteAction.class, delete("OL10", "2"));
    call(GenerateDeleteAction.class, delete("RL01", "3"));
    // After OL11 and OL10 are deleted, only OL12 remains in state 2; deleting relation RL01 leaves
    // RL02 to RL04.
    JSONObject state2 = call(OperatingLogQueryAction.class, query("2", "{}")).getJSONObject("data").getJSONObject("grid");
    assertEquals(List.of("OL12"), state2.getJSONObject("model").getJSONArray("allpks"));
    assertEquals(List.of("RL02", "RL03", "RL04"), call(OperatingLogQueryAction.class, query("3", "{}")).getJSONObject("data")
        .getJSONObject("grid").getJSONObject("model").getJSONArray("allpks"));
  }

  @Test
  void generationListsTheGeneratedLogsOfTheBillsOrRefuses() {
    // Each pair is a source type and a bill key. R01 yields no log in the list, and on its own it
    // is refused with code 1101704100016.
    assertEquals(List.of("OL10", "OL12"), pks(call(GenerateBillAction.class, "[[\"F0\",\"R10\"],[\"F1\",\"R12\"],[\"F0\","
        + "\"R01\"]]").getJSONObject("data")));
    assertTrue(call(GenerateBillAction.class, "[[\"F0\",\"R01\"]]").toJSONString().contains("1101704100016"));
  }

  @Test
  void pulledSourceBillsBecomeLogsOnce() {
    // The first pull answers integerarr [1,1] and creates logs for R10, R11 and SB01. The same
    // pull again answers [0,2], so no bill becomes a log twice.
    String pull = pull("ORG01", "BT_F0", "BOOK01");
    JSONObject pulled = call(GetPullDataByCondition.class, pull).getJSONObject("data");
    assertEquals(List.of(1, 1), pulled.getJSONArray("integerarr"));
    assertEquals(List.of("R10", "R11", "SB01"), rows(pulled.getJSONObject("resultVOS")).stream().map(row ->
        row.get("src_relationid")).sorted().toList());
    assertEquals(List.of(0, 2), call(GetPullDataByCondition.class, pull).getJSONObject("data").getJSONArray("integerarr"));
  }

  @Test
  void pulledBillIsListedAsATemporaryVoucherOfItsAmount() {
    // The log of SB03 carries its amount 260.75 in src_freedef3, and its key shows up in the
    // state-2 list.
    JSONObject pulled = call(GetPullDataByCondition.class, pull("ORG02", "BT_F1", "BOOK02")).getJSONObject("data");
    Map<String, Object> log = rows(pulled.getJSONObject("resultVOS")).stream()
        .filter(row -> "SB03".equals(row.get("src_relationid"))).findFirst().orElseThrow();
    assertEquals("260.75", log.get("src_freedef3"));
    assertTrue(call(OperatingLogQueryAction.class, query("2", "{}")).getJSONObject("data").getJSONObject("grid")
        .getJSONObject("model").getJSONArray("allpks").contains(log.get("pk_operatinglog")));
  }
}
