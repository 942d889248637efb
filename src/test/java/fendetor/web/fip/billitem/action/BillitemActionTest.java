/*
 * Tests the bill-item actions: the tree, the single, multiple and per-bill-type item queries, the
 * save action and the XML registration.
 */
package fendetor.web.fip.billitem.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.billitem.BillItemVO;
import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

class BillitemActionTest extends ActionTestSupport {

  /** The item codes of the head grid of a query's answer. */
  private static List<Object> codes(Object grids) {
    return rows(((JSONArray) grids).getJSONObject(0)).stream().map(row -> row.get("attrcode")).toList();
  }

  /**
   * Builds one condition on the given field, with Y for isfiter and F0 for any other field, so
   * query(X, "DL", "isfiter") posts oid DL with isfiter = Y.
   */
  private static Object query(Class<?> action, String oid, String condition) {
    return call(action, "{\"oid\":\"" + oid + "\",\"conditions\":[{\"field\":\"" + condition
        + "\",\"value\":{\"firstvalue\":\"" + (condition.equals("isfiter") ? "Y" : "F0") + "\"}}]}").get("data");
  }

  @Test
  void treeMarksEveryNode() {
    JSONObject ap = call(BillitemTreeMenuAction.class, "{}").getJSONArray("data").getJSONObject(0);
    assertEquals(List.of("AP", "1"), List.of(ap.get("id"), ap.get("innercode")));
  }

  @Test
  void queryNamesTheEntityAttributesAndFallsBackToTheParentBillType() {
    // F0-01 is a transaction type, yet the items expected are those of F0, and the first row's
    // entity_attr display names the path Customer.Name.
    Object grids = query(QueryBillitemAction.class, "F0-01", "pid");
    assertEquals(List.of("customer", "money"), codes(grids));
    JSONObject cell = ((JSONArray) grids).getJSONObject(0).getJSONObject("model").getJSONArray("rows")
        .getJSONObject(0).getJSONObject("values").getJSONObject("entity_attr");
    assertEquals("Customer.Name", cell.getString("display"));
  }

  @Test
  void detailLedgerItemsAreFilteredByTheEnabledAttributes() {
    // With isfiter the DL items shrink to customer in both the single and the multiple query,
    // while pid also yields dept.
    assertEquals(List.of("customer"), codes(query(QueryBillitemAction.class, "DL", "isfiter")));
    assertEquals(List.of("customer"), codes(query(QueryMultipleBillitemAction.class, "DL", "isfiter")));
    assertEquals(List.of("customer", "dept"), codes(query(QueryBillitemAction.class, "DL", "pid")));
  }

  @Test
  void severalBillTypesAreMergedByCodeOrAnsweredEach() {
    // Merging F0 and F1 lists money once, while QueryBilltypesAction answers a map keyed by bill
    // type, with F1's items in their own order.
    assertEquals(List.of("customer", "money", "supplier"), codes(query(QueryMultipleBillitemAction.class, "F0,F1", "pid")));
    Map<?, ?> each = (Map<?, ?>) query(QueryBilltypesAction.class, "F0,F1", "pid");
    assertEquals(List.of("supplier", "money"), codes(each.get("F1")));
  }

  @Test
  void saveAndRegistrationWriteTheItems() throws BusinessException {
    call(BillitemSaveAction.class, grid("billitem", row("3", "pk_billitem", "BI06"), row("2", "pk_billtype", "DL",
        "attrcode", "project")));
    // attrcode here holds the bill type DL, so the registered item gets attrname Memo and a null
    // attrcode, and null parts print as null in the joined strings.
    call(BillitemXmlAutoregisAction.class, "{\"attrcode\":\"DL\",\"attrname\":\"Memo\"}");
    List<String> items = List.of(new BaseDAO().retrieveByClause(BillItemVO.class, "pk_billtype = 'DL'")).stream()
        .map(vo -> vo.getAttrcode() + "/" + vo.getAttrname()).sorted().toList();
    assertEquals(List.of("customer/Customer", "null/Memo", "project/null"), items);
  }
}
