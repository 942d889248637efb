// Stand-in for FIP's copy service of organisation rules, over the stand-in database.
package fendetor.pubitf.fip.orgrule;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.orgrule.OrgRuleVO;
import nc.vo.pub.BusinessException;

public class CopyOrgruleServiceStub implements ICopyOrgruleService {

  /** The rules, as new rows, under each of the transaction types. */
  @Override
  public void orgruleCopy(String[] billtypes, OrgRuleVO[] vos) throws BusinessException {
    for (String billtype : billtypes) {
      for (OrgRuleVO vo : vos) {
        vo.setPk_billtype(billtype);
      }
      insertCopies(vos);
    }
  }

  /** The rules, as new rows, under each of the organisations. */
  @Override
  public void orgruleCopyOrg(String[] orgs, OrgRuleVO[] vos) throws BusinessException {
    for (String org : orgs) {
      for (OrgRuleVO vo : vos) {
        vo.setPk_org(org);
      }
      insertCopies(vos);
    }
  }

  private static void insertCopies(OrgRuleVO[] vos) throws BusinessException {
    for (OrgRuleVO vo : vos) {
      vo.setPk_orgrule(null);
    }
    new BaseDAO().insertVOs(vos);
  }
}
