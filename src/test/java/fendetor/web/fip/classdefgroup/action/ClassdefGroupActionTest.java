/*
 * Tests the group-level class-definition actions: the system tree has five nodes, and an insert
 * posted with pk_org GRP01 is expected to store pk_group GRP01.
 */
package fendetor.web.fip.classdefgroup.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import fendetor.web.fip.ActionTestSupport;
import fendetor.web.fip.classdef.action.ClassdefActionTest;

class ClassdefGroupActionTest extends ActionTestSupport {

  @Test
  void treeListsTheSystemsWithBillTypes() {
    assertEquals(5, call(ClassdefQueryAction.class, "{}").getJSONArray("data").size());
  }

  @Test
  void insertSavesInTheUsersGroup() throws BusinessException {
    // The inserted definition is found again by its displaycode 05.
    ClassdefActionTest.insert(ClassdefInsertAction.class, "p", "{\"pk_org\":\"GRP01\",\"src_system\":\"AP\","
        + "\"des_billtype\":\"C0\",\"displaycode\":\"05\"}");
    assertEquals("GRP01", ClassdefActionTest.defs("displaycode = '05'")[0].getPk_group());
  }
}
