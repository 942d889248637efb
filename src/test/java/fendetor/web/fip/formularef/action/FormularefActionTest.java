/*
 * Checks the formula-reference actions by sending each one a JSON request body through the shared
 * call helper and reading fields out of its JSON answer. The conditions helper builds the
 * query-condition body used by the class-definition and translation actions. The tests pass its
 * values in a fixed order, and the expected answers depend on that order.
 */
package fendetor.web.fip.formularef.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

class FormularefActionTest extends ActionTestSupport {

  /**
   * Builds {"oid":..., "conditions":[...]} with one {"value":{"firstvalue":...}} entry per value,
   * in argument order. A null value is appended as the bare JSON literal null, not a quoted
   * string, so conditions("F0","C0",null) gives firstvalue "C0" and then firstvalue null. Neither
   * the oid nor the values are escaped, so a quote inside one breaks the JSON.
   */
  private static String conditions(String oid, String... values) {
    StringBuilder json = new StringBuilder("{\"oid\":\"" + oid + "\",\"conditions\":[");
    for (int i = 0; i < values.length; i++) {
      // The separator is empty before the first entry, so the array never starts with a comma.
      json.append(i == 0 ? "" : ",").append("{\"value\":{\"firstvalue\":").append(values[i] == null ? null : "\"" + values[i] + "\"")
          .append("}}");
    }
    return json.append("]}").toString();
  }

  @Test
  void formulaTypesAndControlRulesAreListed() {
    // Index 1 of the account-formula list must be the organisation formula, and the control-rule
    // list must hold exactly 18 entries.
    assertEquals("Organisation formula", call(AccountFormulaAction.class, "{}").getJSONArray("data").getJSONObject(1)
        .get("name"));
    assertEquals(18, call(ControlRuleAction.class, "{}").getJSONArray("data").size());
  }

  @Test
  void classDefinitionsOfTheSourceSystemAndOrganisation() {
    // F1, C0 and ORG01 must give only the payable class. The second call adds "~", a global group
    // key and a null value, and expects the global receivable class in the first row.
    List<Object> names = call(ClassDefinitionAction.class, conditions("F1", "C0", "ORG01")).getJSONArray("data")
        .stream().map(vo -> ((JSONObject) vo).get("displayname")).toList();
    assertEquals(List.of("Payable class"), names);
    assertEquals("Global receivable class", call(ClassDefinitionAction.class, conditions("F0", "C0", "~", "GLOBLE00000000000000",
        null)).getJSONArray("data").getJSONObject(0).get("displayname"));
  }

  @Test
  void metadataTreeGivesFormulaInputsAndNoneForAThirdPartyBillType() {
    // Child 1 of the F0 root is the customer node. Its inputSig and that of its second child show
    // the $field@ and $field.sub@ forms that a formula uses.
    JSONObject customer = call(MetadataFormulaAction.class, "{\"pk_billtype\":\"F0\"}").getJSONObject("data")
        .getJSONArray("children").getJSONObject(1);
    assertEquals(List.of("$customer@", "$customer.name@"), List.of(customer.get("inputSig"),
        customer.getJSONArray("children").getJSONObject(1).get("inputSig")));
    // The unknown bill type ZZ gives a root with an empty children array, not an error.
    assertTrue(call(MetadataFormulaAction.class, "{\"pk_billtype\":\"ZZ\"}").getJSONObject("data")
        .getJSONArray("children").isEmpty());
  }

  @Test
  void cellFormulaIsTranslatedIntoDisplayNames() {
    // An empty oid is followed by the formula text and then C0, F0 and ORG01. Each $...@ token
    // must become a bracketed display name, while the + between them stays as written.
    assertEquals("[Customer.Name] + [Amount]",
        call(TranslateFiledAction.class, conditions("", "$customer.name@ + $money@", "C0", "F0", "ORG01")).get("data"));
  }
}
