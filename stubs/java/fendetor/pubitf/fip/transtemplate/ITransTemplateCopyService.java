// Stand-in for FIP's transfer-template copy service.
package fendetor.pubitf.fip.transtemplate;

import nc.vo.fip.transtemplate.TransTemplateVO;
import nc.vo.pub.BusinessException;

import fendetor.dto.fip.docview.RelRefBean;

public interface ITransTemplateCopyService {

  void copyTemplateByBill(String[] billtypes, TransTemplateVO vo) throws BusinessException;

  void copyTemplateByBusi(String[] orgs, TransTemplateVO vo) throws BusinessException;

  RelRefBean getRefInfo(String pk_group, String des_billtype, String node_type) throws BusinessException;
}
