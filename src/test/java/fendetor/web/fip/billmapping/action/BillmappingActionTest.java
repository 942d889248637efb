/*
 * Tests the bill-mapping actions: naming mapped attributes, importing bill items as mappings,
 * saving, and copying mappings to another group, with results read back through mappings.
 */
package fendetor.web.fip.billmapping.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.billmapping.BillMappingVO;
import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import fendetor.web.fip.ActionTestSupport;

class BillmappingActionTest extends ActionTestSupport {

  private static List<String> mappings(String where) throws BusinessException {
    // Turns each matching row into billtype/attrcode, ordered by bill type and then by code.
    return List.of(new BaseDAO().retrieveByClause(BillMappingVO.class, where + " order by pk_billtype, attrcode")).stream()
        .map(vo -> vo.getPk_billtype() + "/" + vo.getAttrcode()).toList();
  }

  @Test
  void queryNamesTheMappedAttributes() {
    assertEquals("Customer.Name", call(QueryBillmappingAction.class, "{\"oid\":\"F0\"}").getJSONArray("data")
        .getJSONObject(0).getJSONObject("model").getJSONArray("rows").getJSONObject(0).getJSONObject("values")
        .getJSONObject("entity_attr").getString("display"));
  }

  @Test
  void importAddsOnlyTheItemsNotMappedYet() throws BusinessException {
    call(BillmappingImportBillItemAction.class, "{\"billtype\":\"F0\"}");
    // After the import, F0 is expected to map customer and money, each once.
    assertEquals(List.of("F0/customer", "F0/money"), mappings("pk_billtype = 'F0'"));
  }

  @Test
  void saveAndCopyToGroupWriteTheMappings() throws BusinessException {
    call(BillmappingSaveAction.class, grid("billmapping", row("2", "pk_billtype", "F1", "attrcode", "money")));
    // BM02 is copied twice into GRP02, yet GRP02 is expected to hold F1/supplier once, and the
    // newly saved F1/money row stays in GRP01 only because it is not in pkArray.
    call(BillmappingCopyToGroupAction.class, "{\"groupArray\":[\"GRP02\"],\"pkArray\":[\"BM01\",\"BM02\"]}");
    call(BillmappingCopyToGroupAction.class, "{\"groupArray\":[\"GRP02\"],\"pkArray\":[\"BM02\"]}");
    assertEquals(List.of("F0/customer", "F1/money", "F1/supplier"), mappings("pk_group = 'GRP01'"));
    assertEquals(List.of("F0/customer", "F1/supplier"), mappings("pk_group = 'GRP02'"));
  }
}
