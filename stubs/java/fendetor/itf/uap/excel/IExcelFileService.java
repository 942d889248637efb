// Stand-in for the ERP's Excel file service.
package fendetor.itf.uap.excel;

import nc.vo.pub.BusinessException;

import fendetor.vo.excel.scheme.BillDefination;

public interface IExcelFileService {

  BillDefination getSchemeDefination(String moduleName, String billType) throws BusinessException;
}
