/*
 * Exercises the configuration list, card, delete and connection test actions. listedCodes runs the
 * list query with a showdisable flag and returns each row's code in order, and the delete test
 * reuses it to see what is left.
 */
package fendetor.web.fip.pfxxsysconf.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

class PfxxsysconfActionTest extends ActionTestSupport {

  private static List<String> listedCodes(String showdisable) {
    JSONObject answer = call(PfxxsysconfQueryAction.class, "{\"pagecode\":\"p\",\"showdisable\":\"" + showdisable + "\"}");
    return rows(answer.getJSONObject("data")).stream().map(row -> (String) row.get("code")).toList();
  }

  @Test
  void listShowsDisabledConfigurationsOnlyWhenAsked() {
    // With N the disabled EXP03 is hidden, and with Y it is listed as well.
    assertEquals(List.of("EXP01", "EXP02"), listedCodes("N"));
    assertEquals(List.of("EXP01", "EXP02", "EXP03"), listedCodes("Y"));
  }

  @Test
  void cardTranslatesGroupAndUsersAndListsOrganisations() {
    JSONObject card = call(PfxxsysconfQueryCardAction.class, "{\"pagecode\":\"p\",\"pk_pfxxsysconf\":\"PSC01\"}")
        .getJSONObject("data");
    // The head has one row, whose values carry display names next to the stored pks.
    JSONObject head = card.getJSONObject("head").getJSONObject("model").getJSONArray("rows").getJSONObject(0)
        .getJSONObject("values");
    assertEquals("Demo Group", head.getJSONObject("pk_org").getString("display"));
    assertEquals("Administrator", head.getJSONObject("creator").getString("display"));
    assertEquals("Accounting Clerk", head.getJSONObject("modifier").getString("display"));
    JSONArray body = card.getJSONObject("body").getJSONObject("model").getJSONArray("rows");
    // The body lists one row per organisation, ORG01 then ORG02.
    assertEquals("ORG01", body.getJSONObject(0).getJSONObject("values").getJSONObject("pk_org").getString("value"));
    assertEquals("ORG02", body.getJSONObject(1).getJSONObject("values").getJSONObject("pk_org").getString("value"));
  }

  @Test
  void deleteSkipsEmptyPksAndRemovesTheConfiguration() {
    // The empty pk in the array is skipped without failing the call, and PSC03 is removed, so
    // EXP03 drops out of the full list and its card has no data.
    assertTrue(call(PfxxsysconfDeleteAction.class, "{\"pk_pfxxsysconf\":[\"\",\"PSC03\"]}").getBooleanValue("success"));
    assertEquals(List.of("EXP01", "EXP02"), listedCodes("Y"));
    assertNull(call(PfxxsysconfQueryCardAction.class, "{\"pk_pfxxsysconf\":\"PSC03\"}").get("data"));
  }

  @Test
  void connectionTestSucceedsOnlyWhenTheAddressAnswers() throws IOException {
    // A listener on loopback port 8080 gives the PSC01 connection test an address that answers.
    ServerSocket listener = null;
    try {
      listener = new ServerSocket(8080, 1, InetAddress.getLoopbackAddress());
    }
    catch (BindException e) {
      // the port is served already: the connection test reaches that server
    }
    // listener stays null when the port was already taken, so the close in finally is guarded.
    try {
      assertTrue(call(PfxxsysconfTestAction.class, "{\"pk\":\"PSC01\"}").getBooleanValue("success"));
    }
    finally {
      if (listener != null) {
        listener.close();
      }
    }
    // PSC02's address gets no answer, so success is false and the error message is the key
    // pfxxsysconf0003.
    JSONObject failed = call(PfxxsysconfTestAction.class, "{\"pk\":\"PSC02\"}");
    assertFalse(failed.getBooleanValue("success"));
    assertEquals("pfxxsysconf0003", failed.getJSONObject("error").getString("message"));
  }
}
