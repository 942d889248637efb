// Stand-in for the ERP's Excel template service: the template as a real file (csv, xls or xlsx, as its name ends) on Apache POI.
package fendetor.itf.excel.process;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import nc.vo.pub.BusinessException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import fendetor.itf.excel.transvo.ExcelOutputParam;
import fendetor.ui.trade.excelimport.InputItem;

public class ExcelOutputTemplateServiceStub implements IExcelOutputTemplateService {

  /**
   * A template of one sheet: the columns' names in the first row, their keys in the second, the
   * data to import from the third.
   */
  @Override
  public File exportExcelTemplate(ExcelOutputParam param) throws BusinessException {
    String name = param.getFileName() == null || param.getFileName().isEmpty() ? param.getBilltype() + ".xlsx"
        : param.getFileName();
    List<InputItem> items = param.getInputitems();
    try {
      File file = Files.createTempDirectory("fip-export").resolve(name).toFile();
      if (name.endsWith(".csv")) {
        Files.writeString(file.toPath(), String.join(",", items.stream().map(InputItem::getShowName).toList()) + "\n"
            + String.join(",", items.stream().map(InputItem::getItemKey).toList()) + "\n", StandardCharsets.UTF_8);
        return file;
      }
      try (Workbook workbook = name.endsWith(".xls") ? new HSSFWorkbook() : new XSSFWorkbook();
          OutputStream out = Files.newOutputStream(file.toPath())) {
        Sheet sheet = workbook.createSheet("template");
        Row names = sheet.createRow(0);
        Row keys = sheet.createRow(1);
        for (int i = 0; i < items.size(); i++) {
          names.createCell(i).setCellValue(items.get(i).getShowName());
          keys.createCell(i).setCellValue(items.get(i).getItemKey());
        }
        workbook.write(out);
      }
      return file;
    }
    catch (IOException e) {
      throw new BusinessException(e.getMessage());
    }
  }
}
