// Stand-in for FIP's transfer-template query service.
package fendetor.pubitf.fip.transtemplate;

import java.util.Map;

import nc.vo.fip.transtemplate.TransTemplateVO;
import nc.vo.pub.BusinessException;

public interface ITransTemplateQryService {

  TransTemplateVO[] queryTransTemplateByCond(Map<String, Object> condition) throws BusinessException;

  Integer queryTransTemplateCountByPkSumrule(String pk_sumrule) throws BusinessException;
}
