/*
 * Sends one F0 source bill message to the preview action and expects one destination row per
 * business type, C0 and DL, with the second row carrying its business type name and the source
 * amount 88.10 as text.
 */
package fendetor.web.fip.preview.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import fendetor.web.fip.ActionTestSupport;

class FipPreviewDesBillActionTest extends ActionTestSupport {

  @Test
  void previewsADestinationBillForEachBusinessTypeOfTheSourceBill() {
    List<Map<String, Object>> rows = rows(call(FipPreviewDesBillAction.class, "{\"srcbilltype\":\"F0\",\"messagevo\":"
        + "[{\"pk_group\":\"GRP01\",\"pk_org\":\"ORG01\",\"pk_billtype\":\"F0\",\"billid\":\"B1\",\"billno\":\"AR-9\","
        + "\"amount\":\"88.10\"}]}").getJSONObject("data"));
    assertEquals(List.of("C0", "DL"), rows.stream().map(row -> row.get("des_billtype")).toList());
    assertEquals("Receivable to detail ledger", rows.get(1).get("busitype"));
    assertEquals("88.10", rows.get(1).get("amount"));
  }
}
