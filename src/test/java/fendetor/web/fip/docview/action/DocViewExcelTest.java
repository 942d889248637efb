/*
 * Tests the document-view Excel round trip: an exported template is filled in with POI and
 * uploaded to the import action, an export with data is read as text lines, and imports missing an
 * organisation or fields are refused.
 */
package fendetor.web.fip.docview.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import fendetor.framework.core.io.WebFile;
import fendetor.framework.web.container.ActionServer;
import fendetor.web.fip.ActionTestSupport;
import fendetor.web.platform.aes.util.AesAndGzipUtil;

class DocViewExcelTest extends ActionTestSupport {

  /**
   * Import parameters for MDACCASOA and MDCUST mappings, where %s is the pk_org and srcOrgDisplay
   * is the name shown for each imported row's organisation.
   */
  private static final String IMPORT = "{\"billType\":\"FIPDOCVIEW\",\"moduleName\":\"fip\",\"pk_org\":\"%s\","
      + "\"beanIDs\":[\"MDACCASOA\",\"MDCUST\"],\"fields\":\"desdocvalue,factorvalue1\",\"srcOrgValue\":\"ORG01\","
      + "\"srcOrgDisplay\":\"Head Office\"}";

  /** The system parameters as a page encodes them: gzip, AES, Base64. */
  private static String encode(String json) throws Exception {
    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
    // The gzip stream is closed before its bytes are read, so the output includes the gzip
    // trailer.
    try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    // Encrypts the gzip bytes with AesAndGzipUtil.KEY, and Base64 then turns them into text for a
    // form field.
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AesAndGzipUtil.KEY, "AES"));
    return Base64.getEncoder().encodeToString(cipher.doFinal(zipped.toByteArray()));
  }

  private static JSONObject upload(String param, byte[] file) throws Exception {
    // param carries the import JSON and sysParamJson the encoded system parameters, while the body
    // is empty and the file goes in as a WebFile.
    Map<String, String[]> form = Map.of("param", new String[] {param}, "sysParamJson",
        new String[] {encode("{\"sys_ts\":\"1\"}")});
    WebFile[] files = {new WebFile("docview.xlsx", file.length, new ByteArrayInputStream(file))};
    return JSON.parseObject((String) ActionServer.dispatch(ExcelImportAction.class.getName(), "", form, files));
  }

  @Test
  void exportedTemplateFilledInImportsAsMappingRows() throws Exception {
    // fileType 2 with rightdata naming fip_docview_b fields asks for the template, which comes
    // back as a WebFile rather than JSON.
    Object exported = ActionServer.dispatch(ExcelExportAction.class.getName(), "", Map.of("param", new String[] {
        "{\"billType\":\"FIPDOCVIEW\",\"moduleName\":\"fip\",\"fileType\":\"2\",\"customRightTree\":\"x:y\","
            + "\"rightdata\":\"fip_docview_b,[bodydesdocvalue,bodyfactorvalue1\"}"}), new WebFile[0]);
    assertInstanceOf(WebFile.class, exported);
    ByteArrayOutputStream filled = new ByteArrayOutputStream();
    try (Workbook workbook = WorkbookFactory.create(((WebFile) exported).getInputStream())) {
      Sheet sheet = workbook.getSheetAt(0);
      // Row 1 holds the field codes, with desdocvalue in column 2, so data goes from row 2 in
      // columns 2 and 3.
      assertEquals("desdocvalue", sheet.getRow(1).getCell(2).getStringCellValue());
      Row row = sheet.createRow(2);
      row.createCell(2).setCellValue("1122");
      row.createCell(3).setCellValue("C002");
      Row unknown = sheet.createRow(3);
      // 9999 matches no destination document, which produces a not-found log line.
      unknown.createCell(2).setCellValue("9999");
      workbook.write(filled);
    }
    JSONArray grids = upload(String.format(IMPORT, "ORG01"), filled.toByteArray()).getJSONArray("data");
    // Code 1122 is imported as ACC1122 and C002 as the factor Beta Co, and the unknown row adds no
    // mapping.
    assertEquals(List.of("ACC1122"), rows(grids.getJSONObject(1)).stream().map(r -> r.get("desdocvalue")).toList());
    JSONObject cells = grids.getJSONObject(1).getJSONObject("model").getJSONArray("rows").getJSONObject(0)
        .getJSONObject("values");
    assertEquals(List.of("Beta Co", "Head Office"), List.of(cells.getJSONObject("factorvalue1").get("display"),
        cells.getJSONObject("pk_org").get("display")));
    // The first grid logs each input row in order, every line starting with CRLF and the code
    // 01017prv-0102.
    assertEquals(List.of("\r\n01017prv-0102:imported", "\r\n01017prv-0102:not found: desdocvalue 9999"),
        rows(grids.getJSONObject(0)).stream().map(r -> r.get("linelog")).toList());
  }

  @Test
  void exportWithDataHoldsTheOrganisationsMappingRows() throws Exception {
    Object exported = ActionServer.dispatch(ExcelExportAction.class.getName(), "", Map.of("param", new String[] {
        "{\"billType\":\"FIPDOCVIEW\",\"moduleName\":\"fip\",\"fileType\":\"0\",\"customRightTree\":\"x:y\","
            + "\"rightdata\":\"fip_docview,[headpk_org;fip_docview_b,[bodydesdocvalue,bodyfactorvalue1\","
            + "\"exportDatas\":\"1;x\",\"selectedValue\":\"QT01\",\"srcOrg\":[\"ORG01\"]}"}), new WebFile[0]);
    // The fileType 0 export is read as UTF-8 text, its first line is not checked, and then come
    // the header and the three ORG01 rows.
    String[] lines = new String(((WebFile) exported).getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n");
    assertEquals(List.of("pk_org,desdocvalue,factorvalue1", "ORG01,ACC1122,CUST01", "ORG01,ACC6001,CUST02",
        "ORG01,FAC01,DEPT01"), List.of(lines).subList(1, lines.length));
  }

  @Test
  void importRefusesAMissingOrganisationOrField() throws Exception {
    // An empty pk_org and, separately, an empty fields list each give their own error code, and
    // the file is empty in both.
    assertEquals("01017prv-2-0009", upload(String.format(IMPORT, ""), new byte[0]).getJSONObject("error").get("message"));
    assertEquals("01017prv-2-0011", upload(String.format(IMPORT, "ORG01").replace("desdocvalue,factorvalue1", ""),
        new byte[0]).getJSONObject("error").get("message"));
  }
}
