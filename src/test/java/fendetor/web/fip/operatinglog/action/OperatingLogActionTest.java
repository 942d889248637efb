/*
 * Drives the operating-log actions through call and checks the answers against expected log pks,
 * or against rows read back through BaseDAO. The helpers build request JSON: query wraps extra
 * members with page 0 of size 10, condition builds one field condition with a first and second
 * value, and rows builds a grid model of pk_operatinglog values. flag reads a log's operate flag
 * straight from the table, so delete and generate are judged by what they stored. The tests cover
 * filtering, custom query paging and columns, lookups by pk, delete in both modes, and generation
 * with resending.
 */
package fendetor.web.fip.operatinglog.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.messagelogs.MessageLogVO;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

class OperatingLogActionTest extends ActionTestSupport {

  /**
   * rest is spliced in after a comma, so it must be one or more bare JSON members such as a
   * conditions array, without braces.
   */
  private static JSONObject query(String rest) {
    return call(OperLogQueryAction.class, "{\"pageInfo\":{\"pageIndex\":0,\"pageSize\":10}," + rest + "}").getJSONObject("data");
  }

  private static List<Object> allpks(String rest) {
    JSONObject data = query(rest);
    // An empty data object is read as no matching logs, because reading grid from it would give
    // null and the chain would fail.
    return data.isEmpty() ? List.of() : data.getJSONObject("grid").getJSONObject("model").getJSONArray("allpks");
  }

  private static String condition(String field, String first, String second) {
    return "\"conditions\":[{\"field\":\"" + field + "\",\"value\":{\"firstvalue\":\"" + first + "\",\"secondvalue\":\""
        + second + "\"}}]";
  }

  private static String rows(String... pks) {
    StringBuilder rows = new StringBuilder();
    for (String pk : pks) {
      // A comma goes before every row but the first, so rows("A","B") gives two row objects and
      // rows() gives an empty rows array.
      rows.append(rows.length() == 0 ? "" : ",").append("{\"values\":{\"pk_operatinglog\":{\"value\":\"").append(pk).append("\"}}}");
    }
    return "{\"model\":{\"areacode\":\"operatinglog\",\"rows\":[" + rows + "]}}";
  }

  private static Integer flag(String pk) throws BusinessException {
    OperatingLogVO vo = new BaseDAO().retrieveByPK(OperatingLogVO.class, pk);
    // A missing log yields null instead of a flag, which lets the delete test tell a removed row
    // from a flagged one.
    return vo == null ? null : vo.getOperateflag();
  }

  @Test
  void listLeavesOutGeneratedDeletedAndUnpermittedLogs() {
    // allpks holds every match, not only the ten rows of the page, in the order the action returns
    // them.
    assertEquals(List.of("OL01", "OL02", "OL03", "OL04", "OL05", "OL08", "OL09"), allpks("\"conditions\":[]"));
  }

  @Test
  void eachConditionFiltersItsColumn() {
    assertEquals(List.of("OL03", "OL04"), allpks(condition("src_billtype", "BT_F1", "")));
    assertEquals(List.of("OL03", "OL04"), allpks(condition("des_defdoc2", "CORP01", "")));
    assertEquals(List.of("OL09"), allpks(condition("initflag", "Y", "")));
    // A second value turns the bill number condition into a range, and AR-002 to AR-003 matches
    // OL02 and OL05.
    assertEquals(List.of("OL02", "OL05"), allpks(condition("src_billno", "AR-002", "AR-003")));
    // With an empty second value only the one number P-001 is matched.
    assertEquals(List.of("OL03"), allpks(condition("src_billno", "P-001", "")));
    // userdefObj members are sent outside the conditions array, and directSrc RECON with isZero Y
    // leaves only OL08.
    assertEquals(List.of("OL08"), allpks("\"userdefObj\":{\"directSrc\":\"RECON\",\"isZero\":\"Y\"}"));
  }

  private static String custconditions(String sql, String extsql) {
    // The first custom condition carries the query SQL and its extension SQL, and the second
    // carries billid,billno as its first value.
    return "\"custconditions\":[{\"value\":{\"firstvalue\":\"" + sql + "\",\"secondvalue\":\"" + extsql + "\"}},"
        + "{\"value\":{\"firstvalue\":\"billid,billno\"}}]";
  }

  @Test
  void pageAndCustomColumnsOfTheShownLogsFromTheCustomQueryOnly() {
    // The SQL comes from the custom query helper of the generate package's test for ORG01, and its
    // sql and extsql parts are tried one at a time.
    JSONObject custom = fendetor.web.fip.generate.action.OperatingLogActionTest.customQuery("ORG01");
    JSONObject data = call(OperLogQueryAction.class, "{\"pageInfo\":{\"pageIndex\":1,\"pageSize\":3},\"conditions\":[],"
        + custconditions(custom.getString("sql"), "") + "}").getJSONObject("data");
    // With pageIndex counting from zero, page 1 of size 3 holds the fourth to sixth matches.
    assertEquals(List.of("OL04", "OL05", "OL08"), rows(data.getJSONObject("grid")).stream().map(r -> r.get("pk_operatinglog")).toList());
    // Two extData entries are expected for the three rows shown.
    assertEquals(2, data.getJSONArray("extData").size());
    assertEquals(List.of("OL01", "OL02", "OL05", "OL08", "OL09"), allpks(custconditions("", custom.getString("extsql"))));
    // Hand-written SQL that the custom query class did not produce is refused with an error
    // message and is not run.
    assertTrue(call(OperLogQueryAction.class, "{\"pageInfo\":{\"pageIndex\":0,\"pageSize\":3},\"conditions\":[],"
        + custconditions("select src_relationid, src_billno from fip_operatinglog", "") + "}").toJSONString()
        .contains("not made by the custom query class"));
  }

  @Test
  void logsOfGivenPks() {
    // The logs come back as OL01 then OL03, although they were asked for as OL03 then OL01.
    assertEquals(List.of("OL01", "OL03"), rows(call(OperLogQueryAction.class, "{\"allpks\":[\"OL03\",\"OL01\"]}")
        .getJSONObject("data").getJSONObject("grid")).stream().map(r -> r.get("pk_operatinglog")).toList());
    // The by-pks action takes a plain array of pk objects and reports how many it found in
    // pageinfo total.
    JSONObject grid = call(QueryPageListByPksAction.class, "[{\"pk_operatinglog\":\"OL09\"},{\"pk_operatinglog\":\"OL01\"}]")
        .getJSONObject("data").getJSONObject("grid");
    assertEquals(2, grid.getJSONObject("model").getJSONObject("pageinfo").getIntValue("total"));
  }

  @Test
  void deleteMarksTheLogUnmergedAndRemovesItMerged() throws BusinessException {
    call(OperatingLogDeleteAction.class, rows("OL02"));
    // The merged property switches delete from flagging to removing, and clearing it in finally
    // keeps the later calls unmerged even if delete throws.
    System.setProperty("merged", "true");
    try {
      call(OperatingLogDeleteAction.class, rows("OL09"));
    }
    finally {
      System.clearProperty("merged");
    }
    // The unmerged delete leaves OL02 in the table with flag 4, and the merged delete removes
    // OL09, so its flag reads null.
    assertEquals(4, flag("OL02"));
    assertEquals(null, flag("OL09"));
  }

  @Test
  void generateRecomputesTheOthersAndResendsFailedOnesWithTheirBatch() throws BusinessException {
    call(OperatingLogGenerateAction.class, rows("OL01", "OL03", "OL05", "OL09"));
    // Generation leaves OL09 with flag 1 and OL05 with flag 5.
    assertEquals(List.of(1, 5), List.of(flag("OL09"), flag("OL05")));
    // Only message logs whose text starts with "sent " are read, sorted by that text, so the three
    // resends compare in a fixed order.
    List<String> sent = List.of(new BaseDAO().retrieveByClause(MessageLogVO.class, "messageinfo like 'sent %' order by messageinfo"))
        .stream().map(MessageLogVO::getMessageinfo).toList();
    assertEquals(List.of("sent R01", "sent R03", "sent R04"), sent);
  }
}
