/*
 * Checks the reconciliation refs. pks sends a query condition to a ref and returns the refpk of
 * each row in the order the ref lists them.
 */
package fendetor.web.fip.reconwb.ref;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;
import fendetor.web.uapbd.ref.AccountingBookGridRef;
import fendetor.web.uapbd.ref.TransTypeGridRef;

class ReconwbRefTest extends ActionTestSupport {

  private static List<Object> pks(Class<?> ref, String condition) {
    return call(ref, "{\"queryCondition\":{" + condition + "}}").getJSONObject("data").getJSONArray("rows").stream()
        .map(row -> ((JSONObject) row).get("refpk")).toList();
  }

  @Test
  void systemRefListsTheSystemsMappedToTheOtherSide() {
    // isSrc Y with a des_system lists the source systems mapped to RS_GL, and isSrc N with a
    // src_system lists the systems on the other side.
    assertEquals(List.of("RS_AP", "RS_AR"), pks(ReconSystemGridRef.class, "\"isSrc\":\"Y\",\"des_system\":\"RS_GL\""));
    assertEquals(List.of("RS_GL"), pks(ReconSystemGridRef.class, "\"isSrc\":\"N\",\"src_system\":\"RS_AP\""));
    assertEquals(List.of("RSET02"), pks(ReconSettingRefAction.class, "\"src_system\":\"RS_AP\",\"des_system\":\"RS_GL\""));
  }

  @Test
  void dimensionAndAmountRefsKeepTheirSide() {
    assertEquals(List.of("DIM11"), pks(ReconDimGridRefAction.class, "\"pk_reconsystem\":\"RS_GL\",\"isSrc\":\"N\""));
    // RS_GL's dimension is only on the N side, so asking for its Y side gives an empty list.
    assertEquals(List.of(), pks(ReconDimGridRefAction.class, "\"pk_reconsystem\":\"RS_GL\",\"isSrc\":\"Y\""));
    assertEquals(3, pks(ReconAmtTypeRefAction.class, "\"moduleid\":\"2006\",\"isSrc\":\"Y\"").size());
    // excludeIds takes OD02 out of the module's organisation dimensions.
    assertEquals(List.of("OD01"), pks(OrgDimGridRefAction.class, "\"moduleid\":\"2006\",\"isSrc\":\"Y\",\"excludeIds\":\"OD02\""));
  }

  @Test
  void buildersRunInsideTheBookAndBillTypeRefs() {
    // GridRefActionExt names a builder class that the generic ref runs to shape its query.
    assertEquals(List.of("BOOK01"), pks(AccountingBookGridRef.class, "\"GridRefActionExt\":\""
        + OrgWithGlobalAllDataRefAction.class.getName() + "\",\"moduleId\":\"2002\",\"AppCode\":\"x\""));
    assertEquals(14, pks(TransTypeGridRef.class, "\"GridRefActionExt\":\"" + BillTypeSqlBuilder.class.getName() + "\"").size());
  }
}
