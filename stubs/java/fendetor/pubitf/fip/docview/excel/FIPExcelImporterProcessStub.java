// Stand-in for FIP's Excel import of document views: reads the uploaded template (csv, xls or xlsx) with Apache POI and turns its codes into the document values of the stand-in database.
package fendetor.pubitf.fip.docview.excel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.md.DocValueVO;
import nc.vo.fip.docview.DocViewVO;
import nc.vo.pub.BusinessException;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import fendetor.bs.excel.ResponseMessage;

public class FIPExcelImporterProcessStub implements IFIPExcelImporterProcess {

  /** The class that extends the import or export of the bill type, from the importer rows; null when none does. */
  @Override
  public String getExcelImporterProduce(String billType, String importSign) {
    try {
      List<List<Object>> importers = new BaseDAO().queryRows("select classname from excel_importer where billtype = ? and "
          + "importsign = ?", billType, importSign);
      return importers.isEmpty() ? null : (String) importers.get(0).get(0);
    }
    catch (BusinessException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  /** An import here keeps no state between its calls: nothing to clear. */
  @Override
  public void clearExcelImporterProduce(String billType, String importSign) {
  }

  /** An import here keeps no state between its calls: nothing to end. */
  @Override
  public void endExcelImporterProduce(String billType, String importSign) {
  }

  /**
   * The data rows of the template (from the third row; the second holds the column keys): in the
   * columns that "fields" names, codes of the documents that "beanIDs" names in the same order.
   * A row whose codes are all found becomes a mapping row ("pk:name" values) of the organisation;
   * every row gets a message.
   */
  @Override
  public Object[] processExcelFile(Map<String, String[]> params, String fileName, InputStream in)
      throws BusinessException {
    String[] fields = params.get("fields")[0].split(",");
    String[] beanIDs = params.get("beanIDs")[0].split(",");
    List<List<String>> rows = read(fileName, in);
    List<ResponseMessage> messages = new ArrayList<>();
    List<DocViewVO> docviews = new ArrayList<>();
    List<String> keys = rows.size() > 1 ? rows.get(1) : List.of();
    for (int r = 2; r < rows.size(); r++) {
      DocViewVO vo = new DocViewVO();
      vo.setPk_org(params.get("pk_org")[0]);
      List<String> missing = new ArrayList<>();
      for (int i = 0; i < fields.length && i < beanIDs.length; i++) {
        int column = keys.indexOf(fields[i]);
        String code = column < 0 || column >= rows.get(r).size() ? "" : rows.get(r).get(column).trim();
        if (!code.isEmpty()) {
          DocValueVO[] values = new BaseDAO().retrieveByClause(DocValueVO.class, "docid = ? and code = ?", beanIDs[i], code);
          if (values.length == 0) {
            missing.add(fields[i] + " " + code);
          }
          else {
            vo.setAttributeValue(fields[i], values[0].getPk_doc() + ":" + values[0].getName());
          }
        }
      }
      messages.add(new ResponseMessage(String.valueOf(r + 1),
          missing.isEmpty() ? "imported" : "not found: " + String.join(", ", missing)));
      if (missing.isEmpty()) {
        docviews.add(vo);
      }
    }
    return new Object[] {messages, docviews};
  }

  private static List<List<String>> read(String fileName, InputStream in) throws BusinessException {
    List<List<String>> rows = new ArrayList<>();
    try {
      if (fileName.endsWith(".csv")) {
        for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\r?\n")) {
          rows.add(Arrays.asList(line.split(",", -1)));
        }
        return rows;
      }
      try (Workbook workbook = WorkbookFactory.create(in)) {
        Sheet sheet = workbook.getSheetAt(0);
        DataFormatter formatter = new DataFormatter();
        for (int r = 0; r <= sheet.getLastRowNum(); r++) {
          List<String> cells = new ArrayList<>();
          Row row = sheet.getRow(r);
          for (int c = 0; row != null && c < row.getLastCellNum(); c++) {
            cells.add(formatter.formatCellValue(row.getCell(c)));
          }
          rows.add(cells);
        }
      }
      return rows;
    }
    catch (IOException e) {
      throw new BusinessException("not a readable workbook: " + e.getMessage());
    }
  }
}
