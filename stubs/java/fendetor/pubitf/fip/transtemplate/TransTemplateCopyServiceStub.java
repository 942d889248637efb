// Stand-in for FIP's transfer-template copy service, over the stand-in database.
package fendetor.pubitf.fip.transtemplate;

import nc.bs.fip.transtemplate.TransTemplateStore;
import nc.vo.fip.billregister.BillRegisterVO;
import nc.vo.fip.transtemplate.TransTemplateVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;

import fendetor.dto.fip.docview.RelRefBean;
import fendetor.framework.service.ServiceLocator;
import fendetor.pubitf.fip.classdef.IWebModuleClassdefService;
import fendetor.pubitf.fip.docview.IDocViewListQuery;

public class TransTemplateCopyServiceStub implements ITransTemplateCopyService {

  /** The stored template, as a new non-default template of each source transaction type. */
  @Override
  public void copyTemplateByBill(String[] billtypes, TransTemplateVO vo) throws BusinessException {
    for (String billtype : billtypes) {
      TransTemplateVO copy = stored(vo);
      copy.setSrc_billtype(billtype);
      TransTemplateStore.insert(copy);
    }
  }

  /** The stored template, as a new non-default template of each organisation. */
  @Override
  public void copyTemplateByBusi(String[] orgs, TransTemplateVO vo) throws BusinessException {
    for (String org : orgs) {
      TransTemplateVO copy = stored(vo);
      copy.setPk_org(org);
      TransTemplateStore.insert(copy);
    }
  }

  /**
   * The ref that picks the organisation of a template of the destination bill type: the ref of
   * the organisation entity that the bill type's registration names; none for a group template.
   */
  @Override
  public RelRefBean getRefInfo(String pk_group, String des_billtype, String node_type) throws BusinessException {
    BillRegisterVO register = ServiceLocator.find(IWebModuleClassdefService.class).getBillRegisterInfoWeb(pk_group,
        des_billtype);
    if ("group".equals(node_type) || register == null || register.getOrg_entity_id() == null) {
      return null;
    }
    RelRefBean[] beans = ServiceLocator.find(IDocViewListQuery.class).getRelRefBean(new String[] {register.getOrg_entity_id()});
    return beans.length == 0 ? null : beans[0];
  }

  private static TransTemplateVO stored(TransTemplateVO vo) throws BusinessException {
    TransTemplateVO[] vos = TransTemplateStore.query("pk_transtemplate = ?", vo.getPk_transtemplate());
    if (vos.length == 0) {
      throw new BusinessException("no template " + vo.getPk_transtemplate());
    }
    vos[0].setIsdefault(UFBoolean.FALSE);
    vos[0].setIsinit(UFBoolean.FALSE);
    return vos[0];
  }
}
