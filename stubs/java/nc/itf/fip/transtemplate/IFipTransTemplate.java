// Stand-in for FIP's transfer-template service.
package nc.itf.fip.transtemplate;

import java.util.Map;

import nc.vo.fip.transtemplate.TransTemplateVO;
import nc.vo.pub.BusinessException;

public interface IFipTransTemplate {

  void check(TransTemplateVO vo) throws BusinessException;

  void delete(TransTemplateVO[] vos) throws BusinessException;

  void setDefault(TransTemplateVO vo) throws BusinessException;

  Map<String, String> batchUpdateHeadVOs(String[] srcBills, String[] updateFields, TransTemplateVO data,
      TransTemplateVO condition, String templateType) throws BusinessException;
}
