/*
 * Checks the organisation class actions: the tree has five top entries, and an insert stores MDORG
 * as the destination document type and null as the main property when an empty one was sent.
 */
package fendetor.web.fip.orgclass.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import fendetor.web.fip.ActionTestSupport;
import fendetor.web.fip.classdef.action.ClassdefActionTest;

class OrgclassActionTest extends ActionTestSupport {

  @Test
  void treeListsTheSystemsWithBillTypes() {
    assertEquals(5, call(OrgclassQueryAction.class, "{}").getJSONArray("data").size());
  }

  @Test
  void insertTakesTheOrganisationEntityAndClearsAnEmptyMainProperty() throws BusinessException {
    ClassdefActionTest.insert(OrgclassInsertAction.class, "p,x,C0", "{\"pk_org\":\"ORG01\",\"src_system\":\"AR\","
        + "\"des_billtype\":\"C0,IF02\",\"displaycode\":\"09\",\"pk_classmainprop\":\"\"}");
    ClassDefineVO vo = ClassdefActionTest.defs("displaycode = '09'")[0];
    // String.valueOf turns a null main property into the text "null" so that it fits in the list.
    assertEquals(List.of("MDORG", "null"), List.of(vo.getDesdoctype(), String.valueOf(vo.getPk_classmainprop())));
  }
}
