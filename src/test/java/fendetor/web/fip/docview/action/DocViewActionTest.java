/*
 * Tests the document-view actions through the dispatcher: refreshing views by organisation or by
 * class view, batch save, delete and copy, the unit and second-organisation checks, the document
 * lookups, the Excel importer choice and the custom scheme trees.
 */
package fendetor.web.fip.docview.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

class DocViewActionTest extends ActionTestSupport {

  /** The grids of a refresh: views, their rows, their source documents. */
  private static JSONArray refresh(String org, String desdocid) {
    // Posts pagecode p with the organisation and destination document, and the answer's data array
    // is null when no view matches, as the delete test expects.
    return call(DocViewRefreshAction.class, "{\"pagecode\":\"p\",\"pk_org\":\"" + org + "\",\"desdocid\":\"" + desdocid
        + "\"}").getJSONArray("data");
  }

  private static List<Object> values(JSONObject grid, String field) {
    return rows(grid).stream().map(row -> row.get(field)).toList();
  }

  @Test
  void refreshByOrganisationOrByClassViewNamesTheDocuments() {
    JSONArray grids = refresh("ORG01", "MDACCASOA");
    assertEquals(List.of("DV01"), values(grids.getJSONObject(0), "pk_classview"));
    // The cells of the first mapping row carry display names for the document value and both
    // factor values, not just their keys.
    JSONObject cells = grids.getJSONObject(1).getJSONObject("model").getJSONArray("rows").getJSONObject(0)
        .getJSONObject("values");
    assertEquals(List.of("Accounts receivable", "Acme Ltd", "Sales dept"), List.of(cells.getJSONObject("desdocvalue")
        .get("display"), cells.getJSONObject("factorvalue1").get("display"), cells.getJSONObject("factorvalue2").get("display")));
    // With callflag classdef the view is chosen by pk DV01 instead, and its rows DVB01 and DVB02
    // come back.
    JSONArray byView = call(DocViewRefreshAction.class, "{\"pk_org\":\"ORG01\",\"desdocid\":\"MDFACTOR\","
        + "\"callflag\":\"classdef\",\"pk\":\"DV01\"}").getJSONArray("data");
    assertEquals(List.of("DVB01", "DVB02"), values(byView.getJSONObject(1), "pk_docview"));
  }

  @Test
  void saveLeavesOutDeletedRowsAndDeletesDeletedViews() {
    // One new view for ORG02 with two rows, the second marked status 3, and a second object with
    // status 3 that deletes DV02.
    JSONArray grids = call(DocViewBatchSaveAction.class, "{\"pagecode\":\"p\",\"desdocid\":\"MDACCASOA\",\"objs\":["
        + "{\"docViewListVO\":{\"status\":2,\"pk_org\":\"ORG02\",\"desdocid\":\"MDACCASOA\",\"srcdocgroup\":"
        + "[{\"pk_srcdocid\":\"MDDEPT\"}],\"classviews\":[{\"desdocvalue\":\"ACC6001\",\"factorvalue1\":\"DEPT01\"},"
        + "{\"status\":3,\"desdocvalue\":\"ACC1122\"}]}},"
        + "{\"docViewListVO\":{\"status\":3,\"pk_classview\":\"DV02\",\"pk_org\":\"ORG02\"}}]}").getJSONArray("data");
    // The status 3 row is left out, so only ACC6001 is answered, and the views grid holds one
    // view.
    assertEquals(List.of("ACC6001"), values(grids.getJSONObject(1), "desdocvalue"));
    assertEquals(1, rows(grids.getJSONObject(0)).size());
  }

  @Test
  void deleteRemovesAViewAndCopyWritesItUnderTheOtherOrganisation() {
    call(DocViewDeleteAction.class, "{\"pks\":[\"DV02\"]}");
    // Once DV02 is gone ORG02 has no MDACCASOA view, and refresh answers null.
    assertNull(refresh("ORG02", "MDACCASOA"));
    // pks here is a single string, while delete takes an array.
    call(DocViewCopyAction.class, "{\"pks\":\"DV03\",\"orgIDs\":[\"ORG02\"]}");
    assertEquals(List.of("FAC01"), values(refresh("ORG02", "MDFACTOR").getJSONObject(1), "desdocvalue"));
  }

  @Test
  void unitAndSecondOrganisationAnswers() {
    assertEquals(false, call(DocViewIsUnitAction.class, "{\"pk_classview\":\"DV04\"}").get("data"));
    assertEquals(true, call(DocViewIsUnitAction.class, "{\"pk_classview\":\"DV01\"}").get("data"));
    // ORG01 with setOrg BOOK01 answers true, and ORG02 without setOrg answers false.
    assertEquals(true, call(CalculateSecondUnitAction.class, "{\"pk_org\":\"ORG01\",\"setOrg\":\"BOOK01\"}").get("data"));
    assertEquals(false, call(CalculateSecondUnitAction.class, "{\"pk_org\":\"ORG02\"}").get("data"));
  }

  @Test
  void documentLookupsAnswerFromTheDocumentTypesAndBooks() {
    assertEquals(5, call(SrcDocQueryAction.class, "{}").getJSONArray("data").size());
    assertEquals("Accounting factor", call(LoadContextAction.class, "{\"fun_type\":\"factor\"}").getJSONObject("data")
        .get("name"));
    // The account reference of ORG01 is expected to name book BOOK01.
    assertEquals("BOOK01", call(QueryAccountRefInfoAction.class, "{\"pk_org\":\"ORG01\"}").getJSONObject("data")
        .get("pk_accountingbook"));
    assertEquals("dept", call(RelationRefQueryAction.class, "{\"docIDs\":\"MDDEPT\"}").getJSONArray("data")
        .getJSONObject(0).get("refcode"));
  }

  @Test
  void importerProductionNamesTheExtensionClassOrNone() {
    // importSign import answers the importer class name, export answers 0, and a missing
    // importSign answers an error whose message is the code 01017prv-2-0008.
    assertEquals("nc.bs.fip.docview.excel.DocViewExcelImporter", call(ExcelImporterProduction.class,
        "{\"billType\":\"FIPDOCVIEW\",\"importSign\":\"import\"}").get("data"));
    assertEquals("0", call(ExcelImporterProduction.class, "{\"billType\":\"FIPDOCVIEW\",\"importSign\":\"export\"}")
        .get("data"));
    assertEquals("01017prv-2-0008", call(ExcelImporterProduction.class, "{\"billType\":\"FIPDOCVIEW\"}")
        .getJSONObject("error").get("message"));
  }

  @Test
  void schemeSplitsOptionalAndRequiredFieldsUnderTheirRecords() {
    Map<?, ?> trees = call(SchemeCustomQueryAction.class, "{\"moduleName\":\"fip\",\"billType\":\"FIPDOCVIEW\"}")
        .getJSONObject("data");
    // In rightdata the second node is the fip_docview_b record with bodydesdocvalue first among
    // its fields, and in leftdata the second node has two fields.
    JSONObject body = ((JSONArray) trees.get("rightdata")).getJSONObject(1);
    assertEquals(List.of("fip_docview_b", "bodydesdocvalue"), List.of(body.get("id"),
        body.getJSONArray("children").getJSONObject(0).get("id")));
    assertEquals(2, ((JSONArray) trees.get("leftdata")).getJSONObject(1).getJSONArray("children").size());
  }
}
