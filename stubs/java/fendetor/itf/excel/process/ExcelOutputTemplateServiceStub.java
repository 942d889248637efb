// Stand-in for the ERP's Excel template service: the template as a real file (csv, xls or xlsx, as its name ends) on Apache POI, with an organisation's document mappings when asked.
package fendetor.itf.excel.process;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import nc.itf.fip.docview.IDocViewListService;
import nc.vo.fip.docview.DocViewListVO;
import nc.vo.fip.docview.DocViewVO;
import nc.vo.pub.BusinessException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import fendetor.framework.service.ServiceLocator;
import fendetor.itf.excel.transvo.ExcelOutputParam;
import fendetor.ui.trade.excelimport.InputItem;

public class ExcelOutputTemplateServiceStub implements IExcelOutputTemplateService {

  /**
   * A template of one sheet: the columns' names in the first row, their keys in the second, the
   * data to import from the third. With pks (export type, query template, organisation) the data
   * rows are the organisation's document-mapping rows, each cell the row's value of the column's
   * key, or its view's where the view holds that key.
   */
  @Override
  public File exportExcelTemplate(ExcelOutputParam param) throws BusinessException {
    String name = param.getFileName() == null || param.getFileName().isEmpty() ? param.getBilltype() + ".xlsx"
        : param.getFileName();
    List<InputItem> items = param.getInputitems();
    List<List<String>> lines = new ArrayList<>();
    lines.add(items.stream().map(InputItem::getShowName).toList());
    lines.add(items.stream().map(InputItem::getItemKey).toList());
    String org = param.getPks() == null ? null : param.getPks()[2];
    if (org != null) {
      for (DocViewListVO view : ServiceLocator.find(IDocViewListService.class)
          .queryByWhere("pk_org = '" + org.replace("'", "''") + "'")) {
        for (DocViewVO row : view.getClassviews()) {
          lines.add(items.stream().map(item -> {
            Object value = view.getAttributeValue(item.getItemKey());
            value = value == null ? row.getAttributeValue(item.getItemKey()) : value;
            return value == null ? "" : value.toString();
          }).toList());
        }
      }
    }
    try {
      File file = Files.createTempDirectory("fip-export").resolve(name).toFile();
      if (name.endsWith(".csv")) {
        Files.writeString(file.toPath(), lines.stream().map(line -> String.join(",", line) + "\n")
            .collect(Collectors.joining()), StandardCharsets.UTF_8);
        return file;
      }
      try (Workbook workbook = name.endsWith(".xls") ? new HSSFWorkbook() : new XSSFWorkbook();
          OutputStream out = Files.newOutputStream(file.toPath())) {
        Sheet sheet = workbook.createSheet("template");
        for (int r = 0; r < lines.size(); r++) {
          Row row = sheet.createRow(r);
          for (int i = 0; i < lines.get(r).size(); i++) {
            row.createCell(i).setCellValue(lines.get(r).get(i));
          }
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
