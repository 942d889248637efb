/*
 * Tests template assignment save and delete and the transaction type ref. assigned reads every
 * stored assignment as template/transaction type/organisation, sorted in that order, so the result
 * compares as a whole list.
 */
package fendetor.web.fip.templateassign.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.templateassign.TemplateassignVO;
import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

class TemplateassignActionTest extends ActionTestSupport {

  private static List<String> assigned() throws BusinessException {
    return List.of(new BaseDAO().retrieveByClause(TemplateassignVO.class, "1=1 order by pk_transtemplate, trantype, pk_org"))
        .stream().map(vo -> vo.getPk_transtemplate() + "/" + vo.getTrantype() + "/" + vo.getPk_org()).toList();
  }

  @Test
  void saveReplacesTheAssignmentsOfTheTransactionTypeAndDeleteRemovesOne() throws BusinessException {
    // Save replaces the assignments of F0-01 under TT01 with the sent rows and answers 1 for the
    // one row sent.
    assertEquals(1, call(TemplateassignSaveAction.class, "{\"src_pk\":\"TT01\",\"src_billtype\":\"F0\",\"trantype\":\"F0-01\","
        + "\"rows\":[{\"values\":{\"pk_org\":{\"value\":\"ORG05\"}}}]}").get("data"));
    // pks is a plain string naming one assignment.
    call(TemplateAssignDeleteAction.class, "{\"pks\":\"TA03\"}");
    assertEquals(List.of("TT01/F0-01/ORG05"), assigned());
  }

  @Test
  void trantypeRefListsTheTransactionTypesOfTheParent() {
    // Given parent F1, the ref lists only its transaction type F1-01.
    List<Object> codes = call(TemplateassignTrantypeRef.class, "{\"queryCondition\":{\"parentbilltype\":\"F1\"}}")
        .getJSONObject("data").getJSONArray("rows").stream().map(row -> ((JSONObject) row).get("refcode")).toList();
    assertEquals(List.of("F1-01"), codes);
  }
}
