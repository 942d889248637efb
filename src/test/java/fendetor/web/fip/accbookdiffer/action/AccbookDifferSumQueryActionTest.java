/*
 * Checks the summary query action: a billdate between condition is posted in the page's queryInfo,
 * and the answer's data grid is expected to hold three rows, the first summing two F0 bills of
 * ORG01 on BOOK01 to 150.50.
 */
package fendetor.web.fip.accbookdiffer.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import fendetor.web.fip.ActionTestSupport;

class AccbookDifferSumQueryActionTest extends ActionTestSupport {

  @Test
  void sumsTheDifferencesOfTheQueriedPeriod() {
    List<Map<String, Object>> rows = rows(call(AccbookDifferSumQueryAction.class, "{\"pagecode\":\"p\",\"queryInfo\":"
        + "{\"querycondition\":{\"conditions\":[{\"field\":\"billdate\",\"oprtype\":\"between\","
        + "\"value\":{\"firstvalue\":\"2026-08-01\",\"secondvalue\":\"2026-08-31\"}}]}}}").getJSONObject("data"));
    assertEquals(3, rows.size());
    // billnum is compared as an integer and amount as a string.
    assertEquals(List.of("ORG01", "F0", "BOOK01", 2, "150.50"), List.of(rows.get(0).get("pk_org"),
        rows.get(0).get("src_billtype"), rows.get(0).get("pk_accountingbook"), rows.get(0).get("billnum"),
        rows.get(0).get("amount")));
  }
}
