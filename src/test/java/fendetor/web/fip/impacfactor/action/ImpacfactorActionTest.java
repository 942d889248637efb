/*
 * Checks that the module tree lists six modules, and that saving a factor row stores it under the
 * current user's group, read back directly through BaseDAO.
 */
package fendetor.web.fip.impacfactor.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.impacfactor.ImpacFactorVO;
import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import fendetor.web.fip.ActionTestSupport;

class ImpacfactorActionTest extends ActionTestSupport {

  @Test
  void moduleTreeListsEveryModule() {
    assertEquals(6, call(MenuTreeInitAction.class, "{}").getJSONArray("data").size());
  }

  @Test
  void saveStoresTheFactorInTheUsersGroup() throws BusinessException {
    // A status 2 row for EM; exactly one stored factor must match displaycode project and carry
    // group GRP01.
    call(ImpacfactorSaveAction.class, grid("impacfactor", row("2", "pk_systypecode", "EM", "displaycode", "project", "displayname", "Project")));
    ImpacFactorVO[] vos = new BaseDAO().retrieveByClause(ImpacFactorVO.class, "displaycode = 'project'");
    assertEquals(1, vos.length);
    assertEquals("GRP01", vos[0].getPk_group());
  }
}
