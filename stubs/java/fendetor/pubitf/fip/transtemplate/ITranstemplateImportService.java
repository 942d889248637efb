// Stand-in for FIP's transfer-template import.
package fendetor.pubitf.fip.transtemplate;

import java.io.InputStream;

import nc.vo.pub.BusinessException;

public interface ITranstemplateImportService {

  String doImport(String fileName, InputStream in) throws BusinessException;
}
