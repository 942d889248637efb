/*
 * Tests the reconciliation workbench actions: system and amount type lookups, organisation refs
 * per side, the work list and its download, the setting list and card, and several single-value
 * queries. amountCodes takes the code of each amount type of one system answer, in order. Most
 * calls go through call, but the download goes through ActionServer.dispatch because its answer is
 * a WebFile, not JSON.
 */
package fendetor.web.fip.reconwb.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import fendetor.framework.core.io.WebFile;
import fendetor.framework.web.container.ActionServer;
import fendetor.web.fip.ActionTestSupport;

class ReconwbActionTest extends ActionTestSupport {

  private static List<Object> amountCodes(JSONObject system) {
    return system.getJSONArray("amttypes").stream().map(type -> ((JSONObject) type).get("code")).toList();
  }

  @Test
  void systemsCarryTheAmountTypesValidAgainstTheOtherSystem() {
    // Each module in moduleid gets its own entry keyed by the module id, holding only the amount
    // types that are valid against othermoduleid.
    JSONObject systems = call(RecSysRegQueryAction.class, "{\"moduleid\":\"2006,2008\",\"isSrc\":\"Y\",\"othermoduleid\":"
        + "\"2002\"}").getJSONObject("data");
    assertEquals(List.of("bal", "occ"), amountCodes(systems.getJSONObject("2006")));
    assertEquals(List.of("bal"), amountCodes(systems.getJSONObject("2008")));
    // With onlySystem Y the answer is an array in moduleid order, so index 1 belongs to the second
    // module.
    assertEquals("RS_GL", call(RecSysRegQueryAction.class, "{\"moduleid\":\"2006,2002\",\"isSrc\":\"Y,N\",\"onlySystem\":"
        + "\"Y\"}").getJSONArray("data").getJSONObject(1).getJSONObject("reconsystem").get("pk_reconsystem"));
  }

  @Test
  void orgRefsAndBillTypesPerModuleSide() {
    // modulePks and isSrc pair up by position, and the answer holds one ref entry per pair.
    JSONArray refs = call(OrgRefQueryByPkAction.class, "{\"modulePks\":[\"2006\",\"2002\"],\"isSrc\":"
        + "[\"Y\",\"N\"]}").getJSONArray("data");
    assertEquals(List.of("F0,F0-01,F0-02,F0-03", "financeorg"), List.of(refs.getJSONObject(0).get("2006"),
        refs.getJSONObject(0).get("orgref")));
    assertEquals("ACCOUNTINGBOOK000000", refs.getJSONObject(1).get("orgtype"));
  }

  @Test
  void workListOfThePeriodAndItsDownload() throws Exception {
    // Only work rows of the given period are listed.
    JSONObject grid = call(RcpWorkQueryAction.class, "{\"pagecode\":\"p\",\"queryInfo\":{\"querycondition\":{\"conditions\":"
        + "[{\"field\":\"period\",\"oprtype\":\"=\",\"value\":{\"firstvalue\":\"2026-08\"}}]}}}").getJSONObject("data");
    assertEquals(List.of("RW02", "RW03"), rows(grid).stream().map(row -> row.get("pk_reconwork")).toList());
    // The pk parameter joins several work pks with &&&, and the file for the two works splits into
    // three lines.
    Object file = ActionServer.dispatch(RcpreconDownAction.class.getName(), "", Map.of("pk", new String[] {"RW02&&&RW03"}),
        new WebFile[0]);
    assertEquals(3, new String(((WebFile) file).getInputStream().readAllBytes()).split("\n").length);
  }

  @Test
  void settingListAndCardShowTheExcludedOrganisationsAndNamedFormulas() {
    // The setting list shows the excluded organisations as pks, and the card shows them as display
    // names.
    Map<String, Object> first = rows(call(RcpSettingListPageQueryAction.class, "{\"pagecode\":\"p\",\"pk_bills\":[\"RSET01\"]}")
        .getJSONObject("data")).get(0);
    assertEquals(List.of("ORG05", "BOOK03"), List.of(first.get("excludes_src"), first.get("excludes_des")));
    JSONObject card = call(RcpSettingCardQueryAction.class, "{\"pagecode\":\"p\",\"pk_bill\":\"RSET01\"}").getJSONObject("data");
    JSONObject head = card.getJSONObject("head").getJSONObject("model").getJSONArray("rows").getJSONObject(0).getJSONObject("values");
    assertEquals(List.of("Sales Company", "Memo", "Explanation"), List.of(head.getJSONObject("excludes_src").get("display"),
        head.getJSONObject("defcol_src").get("display"), head.getJSONObject("defcol_des").get("display")));
    JSONObject amount = card.getJSONObject("bodys").getJSONObject("amounttype_table").getJSONObject("model")
        .getJSONArray("rows").getJSONObject(0).getJSONObject("values");
    assertEquals("Receivable balance+Receivable occurrence", amount.getJSONObject("formula_src").get("display"));
    // userjson is a JSON string and is parsed a second time, and its amtType lists two amount
    // types.
    assertEquals(2, JSON.parseObject(card.getString("userjson")).getJSONObject("amtType").getJSONArray("amttypes").size());
  }

  @Test
  void periodsLinksAndTheAllocationCheck() {
    // The book's period for the given date is returned in year-month form.
    assertEquals("2026-07", call(RcpchangePeriodbybookAction.class, "{\"pk_accountingbook\":\"BOOK01\",\"date\":\"2026-07-09\"}")
        .getJSONObject("data").get("period"));
    assertEquals("20023BAL", call(RecSysLinkUrlQueryAction.class, "{\"moduleid\":\"2002\",\"pk_reconsetting\":\"RSET01\","
        + "\"isSrc\":\"N\"}").getJSONObject("data").get("appcode"));
    assertEquals("20060RBM_CARD", call(BillLinkFipPageQueryAction.class, "{\"srcSysFlag\":\"AR\",\"tarPageFlag\":\"card\"}")
        .getJSONObject("data").get("pagecode"));
    assertEquals(true, call(FipReconAllocationServerAction.class, "{}").get("data"));
    // Codes between @ signs are replaced by the names of the amount types, and the operator
    // between them is kept.
    assertEquals("Receivable balance-Overdue receivable", call(FormulaTranslatorAction.class,
        "{\"pk_reconsystem\":\"RS_AR\",\"formula\":\"@bal@-@due@\"}").get("data"));
  }
}
