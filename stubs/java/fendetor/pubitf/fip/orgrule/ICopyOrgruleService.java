// Stand-in for FIP's copy service of organisation rules.
package fendetor.pubitf.fip.orgrule;

import nc.vo.fip.orgrule.OrgRuleVO;
import nc.vo.pub.BusinessException;

public interface ICopyOrgruleService {

  void orgruleCopy(String[] billtypes, OrgRuleVO[] vos) throws BusinessException;

  void orgruleCopyOrg(String[] orgs, OrgRuleVO[] vos) throws BusinessException;
}
