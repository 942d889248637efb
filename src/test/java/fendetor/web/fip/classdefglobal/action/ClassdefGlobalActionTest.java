/*
 * Tests the global class-definition actions: the tree, the list of definitions with their factor
 * and view grids, and insert and copy-by-bill, whose rows are expected to keep pk_group
 * GLOBLE00000000000000 and pk_org ~.
 */
package fendetor.web.fip.classdefglobal.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;
import fendetor.web.fip.classdef.action.ClassdefActionTest;

class ClassdefGlobalActionTest extends ActionTestSupport {

  @Test
  void treeListsTheSystemsWithBillTypes() {
    assertEquals(5, call(ClassdefQueryAction.class, "{}").getJSONArray("data").size());
  }

  @Test
  void listShowsTheGlobalDefinitionsWithTheirFactorsAndMainView() {
    // pagecode packs three comma-separated parts, the last being the destination bill type C0, and
    // classDefineVO picks CD04.
    JSONArray grids = call(ClassdefListQueryAction.class, "{\"oid\":\"AR\",\"pagecode\":\"p,x,C0\",\"classDefineVO\":"
        + "{\"pk_classdef\":\"CD04\",\"des_billtype\":\"C0\"}}").getJSONArray("data");
    JSONObject values = grids.getJSONObject(0).getJSONObject("model").getJSONArray("rows").getJSONObject(0)
        .getJSONObject("values");
    assertEquals(List.of("CD04", "Customer", "MDCUST"), List.of(values.getJSONObject("pk_classdef").get("value"),
        values.getJSONObject("pk_classfactor").get("display"), values.getJSONObject("pk_classfactor2").get("value")));
    // The second grid holds the document view rows of CD04, here DVB06 alone.
    assertEquals(List.of("DVB06"), rows(grids.getJSONObject(1)).stream().map(row -> row.get("pk_docview")).toList());
    // For EM the data is the bare string GLOBLE00000000000000 rather than grids.
    assertEquals("GLOBLE00000000000000", call(ClassdefListQueryAction.class, "{\"oid\":\"EM\",\"pagecode\":\"p,x,C0\"}")
        .get("data"));
  }

  @Test
  void insertAndCopyByBillStayOnTheGlobalLevel() throws BusinessException {
    ClassdefActionTest.insert(ClassdefInsertAction.class, "p", "{\"src_system\":\"AP\",\"des_billtype\":\"C0\","
        + "\"displaycode\":\"07\"}");
    // The copy of CD04 under DL is expected with displaycode 01.
    call(ClassdefCopyByBillAction.class, "{\"des_billtype\":\"DL\",\"datas\":[{\"data\":{\"values\":{\"pk_classdef\":"
        + "{\"value\":\"CD04\"}}}}]}");
    ClassDefineVO[] vos = ClassdefActionTest.defs("pk_group = 'GLOBLE00000000000000' and pk_org = '~'");
    assertEquals(List.of("C0/01", "C0/07", "DL/01"),
        List.of(vos).stream().map(vo -> vo.getDes_billtype() + "/" + vo.getDisplaycode()).sorted().toList());
  }
}
