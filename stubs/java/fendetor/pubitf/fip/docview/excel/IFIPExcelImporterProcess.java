// Stand-in for FIP's Excel import of document views.
package fendetor.pubitf.fip.docview.excel;

import java.io.InputStream;
import java.util.Map;

import nc.vo.pub.BusinessException;

public interface IFIPExcelImporterProcess {

  String getExcelImporterProduce(String billType, String importSign);

  void clearExcelImporterProduce(String billType, String importSign);

  void endExcelImporterProduce(String billType, String importSign);

  Object[] processExcelFile(Map<String, String[]> params, String fileName, InputStream in) throws BusinessException;
}
