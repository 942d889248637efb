/*
 * Tests the voucher side of generation: opening the voucher page from chosen logs, generating
 * without a page, previewing, printing to PDF, and links between vouchers and source bills. The
 * logs helper builds the page grid from comma-separated rows, and relationTargets reads back which
 * destination each log now points to, which is how the tests see what a generation stored. The
 * merged system property is set only around the calls meant to take that path and is cleared in
 * finally.
 */
package fendetor.web.fip.generate.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.framework.core.io.WebFile;
import fendetor.framework.web.container.ActionServer;
import fendetor.web.fip.ActionTestSupport;

class VoucherActionTest extends ActionTestSupport {

  /** The page's grid of logs, each given as pk, destination type, book and group. */
  private static String logs(String... rows) {
    // Each row string splits on commas into pk, destination type, book and group id, so it needs
    // at least four parts. Every row gets status 0 and group GRP01.
    JSONObject[] grid = new JSONObject[rows.length];
    for (int i = 0; i < rows.length; i++) {
      String[] values = rows[i].split(",");
      grid[i] = row("0", "pk_operatinglog", values[0], "des_billtype", values[1], "des_org", values[2], "groupid", values[3],
          "des_group", "GRP01");
    }
    return grid("operatinglog", grid);
  }

  private static List<Object> relationTargets(String... pks) {
    String body = String.join(",", List.of(pks).stream().map(pk -> "{\"pk_operatinglog\":\"" + pk + "\"}").toList());
    // Returns each answer row's des_relationid, in the order the action returns the rows.
    return rows(call(QueryListByPksAction.class, "[" + body + "]").getJSONObject("data")).stream()
        .map(row -> row.get("des_relationid")).toList();
  }

  @Test
  void oneGroupOpensAVoucherCardAndSeveralTheList() {
    // Two groups open list page 20021005list with one grid entry per group. One group opens
    // 20021005card with total debit 800 and num 4, and the log then points at that voucher's key.
    // Asking again for OL11 is refused because it is already made into vouchers.
    JSONObject list = call(ToCreateVoucherPageAction.class, logs("OL10,C0,BOOK01,1", "OL12,C0,BOOK02,2")).getJSONObject("data");
    assertEquals(List.of("20021005list", 2), List.of(list.get("pagecode"), list.getJSONArray("grid").size()));
    JSONObject card = call(ToCreateVoucherPageAction.class, logs("OL11,C0,BOOK01,1")).getJSONObject("data");
    assertEquals(List.of("20021005card", "800", 4), List.of(card.get("pagecode"), card.getJSONObject("card")
        .get("totaldebit"), card.getJSONObject("card").get("num")));
    assertEquals(List.of(card.getJSONObject("card").getString("pk_voucher")), relationTargets("OL11"));
    assertTrue(call(ToCreateVoucherPageAction.class, logs("OL11,C0,BOOK01,1")).toJSONString().contains("made into vouchers"));
  }

  @Test
  void severalDestinationTypesAreRefused() {
    // C0 and DL together fail with success false and both types listed; sorting keeps the check
    // independent of their order.
    JSONObject answer = call(ToCreateVoucherPageAction.class, logs("OL10,C0,BOOK01,1", "OL11,DL,BOOK01,1")).getJSONObject("data");
    assertEquals(List.of(false, List.of("C0", "DL")), List.of(answer.get("success"), answer.getJSONArray("billtype").stream()
        .sorted().toList()));
  }

  @Test
  void mergedGenerationShowsThroughTheLedgersClass() {
    System.setProperty("merged", "true");
    try {
      // Under the merged property the list grid is read through rows. Outside it, the card from
      // GenerateBillForGLAction shows bill number AR-011 as the explanation and 800 as the total
      // debit.
      JSONObject list = call(ToCreateVoucherPageAction.class, logs("OL10,C0,BOOK01,1", "OL12,C0,BOOK02,2")).getJSONObject("data");
      assertEquals(List.of("20021005list", 2), List.of(list.get("pagecode"), rows(list.getJSONObject("grid")).size()));
    }
    finally {
      System.clearProperty("merged");
    }
    JSONObject card = call(GenerateBillForGLAction.class, "[{\"pk_operatinglog\":\"OL11\"}]").getJSONObject("data");
    assertEquals(List.of("AR-011", "800"), List.of(rows(card.getJSONObject("body")).get(0).get("explanation"),
        rows(card.getJSONObject("head")).get(0).get("totaldebit")));
  }

  @Test
  void generationWithoutPageRefusesAGroupAcrossBooks() {
    // Logs of two books in one group are refused with code 1101704100017. In separate groups both
    // logs get targets, and the count requires two distinct keys that do not start with TV.
    assertTrue(call(GenerateVouchersNoUIAction.class, logs("OL10,C0,BOOK01,1", "OL12,C0,BOOK02,1")).toJSONString()
        .contains("1101704100017"));
    call(GenerateVouchersNoUIAction.class, logs("OL10,C0,BOOK01,1", "OL12,C0,BOOK02,2"));
    List<Object> targets = relationTargets("OL10", "OL12");
    assertEquals(2, targets.stream().distinct().filter(target -> !String.valueOf(target).startsWith("TV")).count());
  }

  @Test
  void previewOfOneDestinationTypeRoundedToTheBooksCurrency() {
    // The amounts 100.456 and 50 sum to 150.456, which shows as 150.46 after rounding to the
    // book's currency. The replace adds pk_billtype F1 to each bill; the F0 request, sent without
    // it, is refused with 1101704100019.
    String bills = ",\"messagevo\":[{\"pk_group\":\"GRP01\",\"pk_org\":\"ORG01\",\"billid\":\"B1\",\"billno\":\"X-1\",\"amount\":"
        + "\"100.456\"},{\"pk_group\":\"GRP01\",\"pk_org\":\"ORG01\",\"billid\":\"B2\",\"billno\":\"X-2\",\"amount\":\"50\"}]}";
    Map<String, Object> voucher = rows(call(PreviewDesBillAction.class, "{\"srcbilltype\":\"F1\"" + bills.replace("\"billid\"",
        "\"pk_billtype\":\"F1\",\"billid\"")).getJSONObject("data")).get(0);
    assertEquals(List.of("150.46", "Accounts payable", "BOOK01"), List.of(voucher.get("totaldebit"), voucher.get("systemname"),
        voucher.get("pk_accountingbook")));
    assertTrue(call(PreviewDesBillAction.class, "{\"srcbilltype\":\"F0\"" + bills).toJSONString().contains("1101704100019"));
  }

  @Test
  void printWritesTheChosenRowsAsPdf() throws Exception {
    // Dispatched through ActionServer directly because the answer is a WebFile; its bytes are
    // loaded with PDFBox and stripped to text.
    WebFile file = (WebFile) ActionServer.dispatch(GenerateOutputAction.class.getName(), "{\"oids\":[\"OL11\",\"RL01\"]}",
        Map.of(), new WebFile[0]);
    String text = new PDFTextStripper().getText(Loader.loadPDF(file.getInputStream().readAllBytes()));
    assertTrue(text.contains("src_billno=AR-011") && text.contains("des_relationid=V20"), text);
  }

  @Test
  void linksBetweenVouchersAndTheirSourceBills() {
    // V30 links back to two source bills under app 201102BCLF, and R20 links forward to V20.
    JSONObject sources = call(LinkSrcByDesAction.class, "{\"relationid\":\"V30\",\"pk_billtype\":\"C0\"}").getJSONObject("data");
    assertEquals(List.of("201102BCLF", 2), List.of(sources.get("appcode"), sources.getJSONArray("checkedData").size()));
    assertEquals(List.of("V20"), rows(call(LinkVoucherQueryAction.class, "[{\"relationid\":\"R20\"}]").getJSONObject("data")
        .getJSONObject("grid")).stream().map(row -> row.get("des_relationid")).toList());
    // A row with a voucher goes to the ledger card URL, while OL10, which has none, answers
    // noDesBillFlag 1. The YFK URL carries GRP01.264X and the keys R30,R31, with the comma encoded
    // as %2C.
    assertEquals("/gl/voucher/card", call(ToTotalAccountPageAction.class, grid("operatinglog", row("0", "pk_operatinglog", "RL01",
        "des_billtype", "C0", "des_relationid", "V20"))).getJSONObject("data").get("url"));
    assertEquals(1, call(ToTotalAccountPageAction.class, logs("OL10,C0,BOOK01,1")).getJSONObject("data").get("noDesBillFlag"));
    assertEquals("20060RBM_CARD", call(ToGatheringPageAction.class, grid("operatinglog", row("0", "pk_operatinglog", "RL01",
        "src_billtype", "F0", "src_relationid", "R20"))).getJSONObject("data").get("pagecode"));
    String url = call(ToYFKPageAction.class, "{\"des_relationid\":\"V30\"}").getJSONObject("data").getString("url");
    assertTrue(url.contains("GRP01.264X") && url.contains("R30%2CR31"), url);
  }
}
