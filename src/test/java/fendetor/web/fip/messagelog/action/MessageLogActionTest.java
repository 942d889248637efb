/*
 * Queries the message log with hand-built conditions and resends chosen messages, comparing
 * message keys, business types and send counts in the answer rows.
 */
package fendetor.web.fip.messagelog.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import fendetor.web.fip.ActionTestSupport;

class MessageLogActionTest extends ActionTestSupport {

  private static List<Map<String, Object>> query(String conditions) {
    return rows(call(MessageLogQueryAction.class,
        "{\"pagecode\":\"p\",\"queryInfo\":{\"querycondition\":" + conditions + "}}").getJSONObject("data"));
  }

  private static String condition(String field, String oprtype, String first, String second) {
    // Every condition carries both firstvalue and secondvalue, with the second left empty when the
    // operator takes one value.
    return "{\"field\":\"" + field + "\",\"oprtype\":\"" + oprtype + "\",\"value\":{\"firstvalue\":\"" + first
        + "\",\"secondvalue\":\"" + second + "\"}}";
  }

  private static List<Object> pks(List<Map<String, Object>> rows) {
    return rows.stream().map(row -> row.get("pk_messagelog")).toList();
  }

  @Test
  void queryKeepsTheMatchingLogsWithTheirBusinessTypes() {
    List<Map<String, Object>> rows =
        query("{\"conditions\":[" + condition("src_billtype", "=", "F0,F1", "") + "]}");
    assertEquals(List.of("ML01", "ML02", "ML03"), pks(rows));
    assertEquals("Receivable to voucher", rows.get(0).get("busitype"));
    assertEquals("Payable to voucher", rows.get(2).get("busitype"));
  }

  @Test
  void queryConditionsFilterByTheirOperatorAndLogic() {
    // like with "o" matches ML01 and ML03. With logic or, a row inside the month range or with
    // bill number AR-002 is kept, and ML04 comes before ML02.
    assertEquals(List.of("ML01", "ML03"),
        pks(query("{\"conditions\":[" + condition("messageinfo", "like", "o", "") + "]}")));
    assertEquals(List.of("ML04", "ML02"), pks(query("{\"logic\":\"or\",\"conditions\":["
        + condition("sendtime", "between", "2026-07-01 00:00:00", "2026-07-31 23:59:59") + ","
        + condition("src_billno", "=", "AR-002", "") + "]}")));
  }

  @Test
  void resendTouchesOnlyTheChosenFailedMessages() {
    // ML01 is sent with messagetype 0 and ML02 with 1. Afterwards ML01 has count 2 and ML02 stays
    // at 1, while the unchosen ML03 and ML04 keep their counts, so only ML01 was resent.
    call(MessageLogGenerateAction.class, "{\"model\":{\"areacode\":\"messagelog\",\"rows\":["
        + "{\"values\":{\"pk_messagelog\":{\"value\":\"ML01\"},\"messagetype\":{\"value\":0}}},"
        + "{\"values\":{\"pk_messagelog\":{\"value\":\"ML02\"},\"messagetype\":{\"value\":1}}}]}}");
    List<Map<String, Object>> rows = query("{\"conditions\":[]}");
    Map<Object, Object> sendcounts = new HashMap<>();
    rows.forEach(row -> sendcounts.put(row.get("pk_messagelog"), row.get("sendcount")));
    assertEquals(Map.of("ML01", 2, "ML02", 1, "ML03", 2, "ML04", 1), sendcounts);
  }
}
