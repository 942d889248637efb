/*
 * Tests paging of the field-report query for destination bill type BT_C0 with pages of two rows.
 */
package fendetor.web.fip.fieldreport.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

class QueryFieldreportActionTest extends ActionTestSupport {

  private static JSONObject page(int pageIndex, String allpks) {
    // allpks, when given, must end with a comma, because it is spliced in before conditions.
    return call(QueryFieldreportAction.class, "{\"pagecode\":\"p\",\"pageInfo\":{\"pageIndex\":" + pageIndex
        + ",\"pageSize\":2}," + allpks + "\"conditions\":[{\"field\":\"des_billtype\",\"value\":{\"firstvalue\":\"BT_C0\"}}]}")
        .getJSONObject("data");
  }

  private static List<Object> pks(JSONObject grid) {
    return rows(grid).stream().map(row -> row.get("pk_fieldreport")).toList();
  }

  @Test
  void firstPageCountsAllRowsOfTheDestinationBillType() {
    JSONObject grid = page(0, "");
    assertEquals(List.of("FR01", "FR02"), pks(grid));
    assertEquals(List.of("FR01", "FR02", "FR03", "FR05", "FR04"), grid.getJSONObject("model").getJSONArray("allpks"));
    // Five keys in pages of two give totalPage 3, with the last page holding FR04 alone.
    assertEquals(3, grid.getJSONObject("model").getJSONObject("pageinfo").getIntValue("totalPage"));
  }

  @Test
  void laterPagesFollowOnAndTheLastIsShort() {
    // Although the posted allpks holds only FR01, pages 1 and 2 are expected to follow the first
    // page's key order: FR03 and FR05, then FR04.
    assertEquals(List.of("FR03", "FR05"), pks(page(1, "\"allpks\":[\"FR01\"],")));
    assertEquals(List.of("FR04"), pks(page(2, "\"allpks\":[\"FR01\"],")));
  }
}
