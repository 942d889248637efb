// Stand-in for FIP's template-assignment service.
package fendetor.pubitf.fip.transtemplate;

import java.util.List;

import nc.vo.fip.templateassign.TemplateassignVO;
import nc.vo.pub.BusinessException;

public interface ITransTemplateAssignService {

  TemplateassignVO[] queryTemplateAssignList(String whereSql) throws BusinessException;

  void deleteTemplateAssignByPKs(String pks) throws BusinessException;

  List<TemplateassignVO> save(List<TemplateassignVO> vos, String src_pk, String src_billtype, String trantype)
      throws BusinessException;
}
