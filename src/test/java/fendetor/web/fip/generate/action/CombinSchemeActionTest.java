/*
 * Exercises the combination-scheme actions for an accounting book ("unit") and a set of books
 * ("book"): listing, the grid ref, saving a card, reading it back by key, setting and reading the
 * default, and deleting. Several tests save, set a default or delete, and then read the result
 * back in the same method, so the assertions depend on the order of calls inside each test. The
 * helpers build the head/body grids of a save request and pull scheme codes or head fields out of
 * the answers.
 */
package fendetor.web.fip.generate.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

class CombinSchemeActionTest extends ActionTestSupport {

  /**
   * Collects the code of each scheme under data.schemes, in the order the action returns them.
   */
  private static List<Object> codes(JSONObject answer) {
    return answer.getJSONObject("data").getJSONArray("schemes").stream().map(scheme -> ((JSONObject) scheme).get("code"))
        .toList();
  }

  private static Object headValue(JSONObject card, String field) {
    // Card answers carry the head as a grid, so the rows helper turns it into maps and the field
    // is read from the first row.
    return rows(card.getJSONObject("data").getJSONObject("head")).get(0).get(field);
  }

  private static String card(String bookPk, JSONObject... bodyRows) {
    // The head row has status 1, code 09, name New, combintype 3 and the given book. The body rows
    // go into the expaccount grid, so card("SOBL") saves a scheme with no accounts.
    return "{\"pageid\":\"p\",\"head\":" + grid("combinscheme", row("1", "code", "09", "name", "New",
        "pk_accountingbook", bookPk, "combintype", "3")) + ",\"body\":" + grid("expaccount", bodyRows) + "}";
  }

  @Test
  void listOfABookWithItsSetOfBooksDefaultAndTheRef() {
    // BOOK01 must list schemes 01 and 02 with CS01 as its default, while the grid ref for BOOK02
    // offers only the group default.
    JSONObject answer = call(QueryListCombinSchemeAction.class, "{\"des_org\":\"BOOK01\",\"type\":\"unit\"}");
    assertEquals(List.of("01", "02"), codes(answer));
    assertEquals("CS01", answer.getJSONObject("data").get("default"));
    List<Object> names = call(CombineSchemeGridRef.class, "{\"queryCondition\":{\"des_org\":\"BOOK02\"}}").getJSONObject("data")
        .getJSONArray("rows").stream().map(row -> ((JSONObject) row).get("refname")).toList();
    assertEquals(List.of("Group default"), names);
  }

  @Test
  void aSetOfBooksWithoutSchemeGetsItsDefaultOnlyOnce() {
    // The same query is sent twice and both answers must hold a single default entry, so listing a
    // set of books that has no scheme must not add another default on each call.
    assertEquals(List.of("default"), codes(call(QueryListCombinSchemeAction.class, "{\"des_org\":\"SOB02\",\"type\":\"book\"}")));
    assertEquals(List.of("default"), codes(call(QueryListCombinSchemeAction.class, "{\"des_org\":\"SOB02\",\"type\":\"book\"}")));
    // The default card for SOB02 must show that same default scheme.
    JSONObject card = call(GetDefaultCombinSchemeAction.class, "{\"des_org\":\"SOB02\",\"type\":\"book\",\"pageCode\":\"p\","
        + "\"appCode\":\"10170411\"}");
    assertEquals("default", headValue(card, "code"));
  }

  @Test
  void parallelAndLiabilityBooksHaveNoSchemes() {
    // BOOK03 and SOBL must answer a list with error code 1101704100088 and refuse a save with
    // 1101704100083.
    assertEquals("1101704100088", call(QueryListCombinSchemeAction.class, "{\"des_org\":\"BOOK03\",\"type\":\"unit\"}")
        .getJSONObject("data").get("errorMsg"));
    assertEquals("1101704100088", call(QueryListCombinSchemeAction.class, "{\"des_org\":\"SOBL\",\"type\":\"book\"}")
        .getJSONObject("data").get("errorMsg"));
    assertTrue(call(SaveCombinSchemeAction.class, card("SOBL")).toJSONString().contains("1101704100083"));
    assertTrue(call(SaveCombinSchemeAction.class, card("BOOK03")).toJSONString().contains("1101704100083"));
  }

  @Test
  void savedSchemeComesBackWithItsAccounts() {
    // Saves a scheme with one body account and takes the key the save assigned from the answer
    // head. Reading that key back must return the name and the account, and the stored CS02 must
    // come back with its own account ACC6001.
    JSONObject saved = call(SaveCombinSchemeAction.class, card("BOOK02", row("1", "pk_accasoa", "ACC1122")));
    String pk = (String) headValue(saved, "pk_combinscheme");
    JSONObject card = call(GetCombinSchemeByPkAction.class, "{\"pk\":\"" + pk + "\",\"pageCode\":\"p\",\"appCode\":\"10170411\"}");
    assertEquals("New", headValue(card, "name"));
    assertEquals("ACC1122", rows(card.getJSONObject("data").getJSONObject("body")).get(0).get("pk_accasoa"));
    assertEquals("ACC6001", rows(call(GetCombinSchemeAction.class, "{\"pk_combinscheme\":\"CS02\",\"pageCode\":\"p\","
        + "\"appCode\":\"10170411\"}").getJSONObject("data").getJSONObject("body")).get(0).get("pk_accasoa"));
  }

  @Test
  void defaultOfAUnitMustBeAUnitScheme() {
    // CS01 is refused for unit BOOK01 with code 1101704100084, and CS02 is accepted. Afterwards
    // BOOK01's default card is CS02 while BOOK02 still gets CS01, so setting a default affects
    // only the named book.
    assertTrue(call(SetDefaultCombinSchemeAction.class, "{\"pk\":\"CS01\",\"des_org\":\"BOOK01\",\"nodeType\":\"unit\"}")
        .toJSONString().contains("1101704100084"));
    assertEquals("success", call(SetDefaultCombinSchemeAction.class, "{\"pk\":\"CS02\",\"des_org\":\"BOOK01\",\"nodeType\":"
        + "\"unit\"}").get("data"));
    String card = "\"type\":\"unit\",\"pageCode\":\"p\",\"appCode\":\"10170411\"}";
    assertEquals("CS02", headValue(call(GetDefaultCombinSchemeAction.class, "{\"des_org\":\"BOOK01\"," + card), "pk_combinscheme"));
    assertEquals("CS01", headValue(call(GetDefaultCombinSchemeAction.class, "{\"des_org\":\"BOOK02\"," + card), "pk_combinscheme"));
  }

  @Test
  void unitListMarksTheBooksOwnDefaultUntilItIsDeleted() {
    // CS02 is made BOOK01's own default and then deleted. The next list must drop it and fall back
    // to CS01 as the default.
    call(SetDefaultCombinSchemeAction.class, "{\"pk\":\"CS02\",\"des_org\":\"BOOK01\",\"nodeType\":\"unit\"}");
    String list = "{\"des_org\":\"BOOK01\",\"type\":\"unit\"}";
    assertEquals("CS02", call(QueryListCombinSchemeAction.class, list).getJSONObject("data").get("default"));
    call(DeleteCombinSchemeAction.class, "{\"pk\":\"CS02\"}");
    JSONObject answer = call(QueryListCombinSchemeAction.class, list);
    assertEquals(List.of("01"), codes(answer));
    assertEquals("CS01", answer.getJSONObject("data").get("default"));
  }

  @Test
  void schemeUsedByATemplateIsKept() {
    // Deleting CS01 is refused with code 1101704100036 and CS02 deletes with "success", which
    // leaves only scheme 01 in BOOK01's list.
    assertTrue(call(DeleteCombinSchemeAction.class, "{\"pk\":\"CS01\"}").toJSONString().contains("1101704100036"));
    assertEquals("success", call(DeleteCombinSchemeAction.class, "{\"pk\":\"CS02\"}").get("data"));
    assertEquals(List.of("01"), codes(call(QueryListCombinSchemeAction.class, "{\"des_org\":\"BOOK01\",\"type\":\"unit\"}")));
  }
}
