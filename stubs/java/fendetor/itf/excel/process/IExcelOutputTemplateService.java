// Stand-in for the ERP's Excel template service.
package fendetor.itf.excel.process;

import java.io.File;

import nc.vo.pub.BusinessException;

import fendetor.itf.excel.transvo.ExcelOutputParam;

public interface IExcelOutputTemplateService {

  File exportExcelTemplate(ExcelOutputParam param) throws BusinessException;
}
