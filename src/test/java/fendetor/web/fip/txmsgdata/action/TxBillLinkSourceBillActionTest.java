/*
 * Checks the link URL that TxBillLinkSourceBillAction returns for two source bills, S1 and S2, of
 * one bill type.
 */
package fendetor.web.fip.txmsgdata.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

class TxBillLinkSourceBillActionTest extends ActionTestSupport {

  private static String link(String billtype) {
    JSONObject data = call(TxBillLinkSourceBillAction.class, "[{\"src_billtype\":\"" + billtype
        + "\",\"src_billid\":\"S1\"},{\"src_billtype\":\"" + billtype + "\",\"src_billid\":\"S2\"}]")
        .getJSONObject("data");
    return data.getString("url");
  }

  @Test
  void linksTheSourceBillsAndOpensExpenseBillsThroughThePortal() {
    assertEquals("/20060RBM?status=browse&id=S1,S2", link("F0"));
    // For 264X the browse path is percent-encoded into the target parameter of /diwork. Decoded,
    // the target reads /201102BCLF?status=browse&id=S1,S2.
    assertEquals("/diwork?field=FKGXCZ&target=%2F201102BCLF%3Fstatus%3Dbrowse%26id%3DS1%2CS2", link("264X"));
  }
}
