/*
 * Tests the attribute-config actions through the dispatcher: the tree action nests transaction
 * types under bill types under systems, and the save action applies each posted grid row by its
 * status and answers the rows it kept.
 */
package fendetor.web.fip.attconfig.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.attconfig.EntityAttributeConfigVO;
import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

class AttconfigActionTest extends ActionTestSupport {

  @Test
  void treeNestsTransactionTypesUnderBillTypesUnderSystems() {
    JSONArray systems = call(TreeMenuInitAction.class, "{}").getJSONArray("data");
    // Index 1 of the systems is expected to be AR, with F0 as its first bill type and F0-01 as the
    // first transaction type of F0.
    JSONObject ar = systems.getJSONObject(1);
    assertEquals("AR", ar.getString("id"));
    JSONObject f0 = ar.getJSONArray("children").getJSONObject(0);
    assertEquals("F0 Receivable bill", f0.getString("name"));
    assertEquals("F0-01", f0.getJSONArray("children").getJSONObject(0).getString("id"));
  }

  @Test
  void saveAddsUpdatesAndDeletesRowsByTheirStatus() throws BusinessException {
    // Status 2 adds an F1 supplier row, 1 updates EAC02 and 3 deletes EAC01, while the status 0
    // row is expected in neither the three answered rows nor the table.
    JSONArray saved = call(AttconfigSaveAction.class, grid("attconfig",
        row("2", "pk_billtype", "F1", "attrcode", "supplier", "isenable", "Y"),
        row("1", "pk_entityattconfig", "EAC02", "pk_billtype", "F0", "attrcode", "project", "isenable", "Y"),
        row("3", "pk_entityattconfig", "EAC01"),
        row("0", "pk_billtype", "F1", "attrcode", "unchanged"))).getJSONObject("data").getJSONObject("model")
        .getJSONArray("rows");
    assertEquals(3, saved.size());
    EntityAttributeConfigVO[] rows = new BaseDAO().retrieveByClause(EntityAttributeConfigVO.class,
        "pk_billtype in ('F0', 'F1') order by attrcode");
    assertEquals(List.of("project", "supplier"), List.of(rows[0].getAttrcode(), rows[1].getAttrcode()));
    assertEquals("Y", rows[0].getIsenable().toString());
  }
}
