// Stand-in for FIP's transfer-template export.
package fendetor.pubitf.fip.transtemplate;

import nc.vo.fip.transtemplate.tool.TemplateExportRequest;
import nc.vo.pub.BusinessException;

public interface ITranstemplateExportService {

  boolean isExistData(TemplateExportRequest request) throws BusinessException;

  String exportData(TemplateExportRequest request) throws BusinessException;
}
