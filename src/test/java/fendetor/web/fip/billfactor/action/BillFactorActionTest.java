/*
 * Tests the bill-factor actions, each through the dispatcher: the system tree, the factor list,
 * inserting a factor, and the metadata tree of a bill type.
 */
package fendetor.web.fip.billfactor.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.billfactor.BillFactorVO;
import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

class BillFactorActionTest extends ActionTestSupport {

  @Test
  void treeListsTheSystemsWithBillTypes() {
    List<Object> ids = call(BillFactorQueryAction.class, "{}").getJSONArray("data").stream()
        .map(node -> ((JSONObject) node).get("id")).toList();
    // Only the first four ids are pinned, so more systems may follow GL.
    assertEquals(List.of("AP", "AR", "EM", "GL"), ids.subList(0, 4));
  }

  @Test
  void listShowsEachFactorsAttributeOrFormulaByName() {
    // The first factor's entity_attr is the path customer.name and the second is the formula
    // $money@ * 2, whose display is expected as [Amount] * 2.
    List<Object> displays = rows(call(BillFactorListQueryAction.class, "{\"oid\":\"F0\"}").getJSONArray("data")
        .getJSONObject(0)).stream().map(row -> row.get("entity_attr")).toList();
    assertEquals(List.of("customer.name", "$money@ * 2"), displays);
    JSONObject formula = call(BillFactorListQueryAction.class, "{\"oid\":\"F0\"}").getJSONArray("data").getJSONObject(0)
        .getJSONObject("model").getJSONArray("rows").getJSONObject(1).getJSONObject("values").getJSONObject("entity_attr");
    assertEquals("[Amount] * 2", formula.getString("display"));
  }

  @Test
  void insertSavesTheFactorInTheUsersGroup() throws BusinessException {
    call(BillFactorInsertAction.class, grid("billfactor", row("2", "pk_billtype", "F1", "code", "supplier")));
    // No pk_group is posted, yet the saved row is expected in GRP01.
    assertEquals("GRP01", new BaseDAO().retrieveByClause(BillFactorVO.class, "code = 'supplier'")[0].getPk_group());
  }

  @Test
  void metadataTreeJoinsPathsStopsAtRepeatedEntitiesAndSkipsThirdPartyBillTypes() {
    JSONObject customer = call(MetadataTreeAction.class, "{\"pk_billtype\":\"F0\"}").getJSONObject("data")
        .getJSONArray("children").getJSONObject(1);
    // The customer node's third child is the parent path: hintMsg joins the display names with a
    // dot and inputSig joins the codes, and it has no children, so the repeated customer entity is
    // not expanded again.
    JSONObject parent = customer.getJSONArray("children").getJSONObject(2);
    assertEquals(List.of("Customer.Parent customer", "customer.parent"), List.of(parent.get("hintMsg"), parent.get("inputSig")));
    assertTrue(parent.getJSONArray("children").isEmpty());
    assertTrue(call(MetadataTreeAction.class, "{\"pk_billtype\":\"ZZ\"}").getJSONObject("data").getJSONArray("children")
        .isEmpty());
  }
}
