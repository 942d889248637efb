/*
 * Tests the transfer template actions: tree and ref, refresh, check, defaults and batch update,
 * delete and copy, ref and formula lookups, and zip export and import. template builds a page
 * request for a given pk with fixed head values, and stored results are read back through
 * TransTemplateStore. Export and import go through ActionServer.dispatch because they move files,
 * and the import tests feed the export's bytes straight back in.
 */
package fendetor.web.fip.transtemplate.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import nc.bs.fip.transtemplate.TransTemplateStore;
import nc.vo.fip.transtemplate.TransTemplateVO;
import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import fendetor.framework.core.io.WebFile;
import fendetor.framework.web.container.ActionServer;
import fendetor.web.fip.ActionTestSupport;

class TranstemplateActionTest extends ActionTestSupport {

  /** A template as the page sends it: its head, optionally its rules and copy targets. */
  private static String template(String pk, String rest) {
    // rest is appended after the head, so it must start with a comma when it is not empty; only
    // the pk varies between requests.
    return "{\"head\":{\"model\":{\"areacode\":\"transtemplate_head\",\"rows\":[{\"values\":{\"pk_transtemplate\":{\"value\":\""
        + pk + "\"},\"code\":{\"value\":\"T02\"},\"name\":{\"value\":\"Short\"},\"src_billtype\":{\"value\":\"F0\"},"
        + "\"des_billtype\":{\"value\":\"C0\"}}}]}}" + rest + "}";
  }

  private static List<Object> refPks(String condition) {
    return call(TranstemplateGridRef.class, "{\"queryCondition\":{" + condition + "}}").getJSONObject("data")
        .getJSONArray("rows").stream().map(row -> ((JSONObject) row).get("refpk")).toList();
  }

  private static String fields(String pk) throws BusinessException {
    // Joins isdefault, generatemode and desbillmode with slashes for the first template that has
    // the pk.
    TransTemplateVO vo = TransTemplateStore.query("pk_transtemplate = ?", pk)[0];
    return vo.getIsdefault() + "/" + vo.getGeneratemode() + "/" + vo.getDesbillmode();
  }

  @Test
  void treeAndRefHidingInitialTemplatesWithATwin() {
    assertEquals("AR", call(TranstemplateTreeAction.class, "{\"pk_group\":\"global\"}").getJSONArray("data")
        .getJSONObject(1).get("id"));
    // The C0 ref lists TT01, TT02 and TT04 and leaves out the initial templates that have a twin.
    assertEquals(List.of("TT01", "TT02", "TT04"), refPks("\"des_billtype\":\"C0\""));
  }

  @Test
  void refreshShowsTheTemplateWithItsRules() {
    JSONObject card = call(TranstemplateDataRefreshAction.class, "{\"pk_transtemplate\":\"TT01\"}").getJSONObject("data");
    assertEquals(List.of("amount", "ass_customer"), rows(card.getJSONObject("body")).stream().map(r -> r.get("des_field")).toList());
  }

  @Test
  void checkRefusesARuleOnAnUnknownAttribute() {
    // rule is a format string whose %s receives the formula of the one amount rule.
    String rule = ",\"body\":{\"model\":{\"areacode\":\"transtemplate_body\",\"rows\":[{\"values\":{\"des_field\":"
        + "{\"value\":\"amount\"},\"formula\":{\"value\":\"%s\"}}}]}}";
    // $tax@ is not an attribute of F0, so the check fails with a message naming the rule's
    // destination field.
    assertEquals("rule of amount: tax is no attribute of F0", call(TranstemplateCheckAction.class,
        template("TT02", String.format(rule, "$money@ + $tax@"))).getJSONObject("error").get("message"));
    assertEquals(true, call(TranstemplateCheckAction.class, template("TT02", String.format(rule, "$money@"))).get("success"));
  }

  @Test
  void setDefaultKeepsOneDefaultAndBatchUpdateChangesOnlyTheChosenField() throws BusinessException {
    call(TranstemplateSetDefaultAction.class, template("TT02", ""));
    call(TranstemplateBatchUpdateAction.class, "{\"srcBill\":[\"F0\"],\"updateField\":[\"generatemode\"],\"datavo\":"
        + "{\"generatemode\":\"3\",\"desbillmode\":\"2\"},\"desbilltype\":\"C0\",\"pk_group\":\"GLOBLE00000000000000\"}");
    // TT02 becoming default clears TT01's default. Only generatemode is written, although datavo
    // also carries desbillmode 2, so desbillmode stays 1, and TT05 keeps generatemode 1.
    assertEquals(List.of("N/3/1", "Y/3/1", "Y/1/1"), List.of(fields("TT01"), fields("TT02"), fields("TT05")));
  }

  @Test
  void deleteTakesTheAssignmentsAndCopiesWriteNewTemplates() throws BusinessException {
    // TT01's assignment count drops from 2 to 0 once the template is deleted.
    assertEquals(2, call(TemplateQueryAssignmentAction.class, "{\"value\":\"TT01\"}").get("data"));
    call(TranstemplateDelAction.class, template("TT01", ""));
    assertEquals(0, call(TemplateQueryAssignmentAction.class, "{\"value\":\"TT01\"}").get("data"));
    // Copying by bill to F0-01 and by business unit to BOOK02 writes one new T02 template for each
    // target, two in all.
    call(TemplateCopyByBillAction.class, template("TT02", ",\"copyDesPrams\":[\"F0-01\"]"));
    call(TemplateCopyByBusiAction.class, template("TT02", ",\"copyDesPrams\":[\"BOOK02\"]"));
    assertEquals(2, TransTemplateStore.query("code = 'T02' and (src_billtype = 'F0-01' or pk_org = 'BOOK02')").length);
  }

  @Test
  void refInfoAndFormulaTabOfTheDestination() {
    // Conditions are read by position: first the destination bill type, then the ref attribute.
    assertEquals("org", call(TemplateQueryRefInfoAction.class, "{\"conditions\":[{\"value\":{\"firstvalue\":\"C0\"}},"
        + "{\"value\":{\"firstvalue\":\"org\"}}]}").getJSONObject("data").get("refcode"));
    assertEquals("receivable", call(FormulaTabLocationAction.class, "{\"tabNames\":[\"customer\",\"receivable\"],"
        + "\"entityID\":\"MDF0\",\"attrName\":\"money\"}").getJSONObject("data").get("firstTabName"));
  }

  private static byte[] export(String srcbilltype) throws Exception {
    // Request parameters go in as string arrays, and the answer is a WebFile whose stream holds
    // the zip.
    Object zip = ActionServer.dispatch(TranstemplateExportAction.class.getName(), "", Map.of("taskId", new String[] {"T1"},
        "templateLevel", new String[] {"global"}, "srcbilltype", new String[] {srcbilltype}), new WebFile[0]);
    return ((WebFile) zip).getInputStream().readAllBytes();
  }

  private static Object importZip(byte[] bytes) {
    // The bytes are uploaded as a file named export.zip, and the answer is JSON text whose data
    // member is returned.
    String answer = (String) ActionServer.dispatch(TranstemplateImportAction.class.getName(), "", Map.of(),
        new WebFile[] {new WebFile("export.zip", bytes.length, new ByteArrayInputStream(bytes))});
    return JSON.parseObject(answer).get("data");
  }

  @Test
  void exportedZipImportsTheTemplatesBack() throws Exception {
    assertEquals(true, call(TranstemplateExportCheckAction.class, "{\"templateLevel\":\"global\",\"srcbilltype\":\"F0\"}")
        .getJSONObject("data").get("isExists"));
    byte[] bytes = export("F0");
    // TT01 is deleted after the export, so the import has to recreate it, and T01 comes back once
    // with its two rules.
    call(TranstemplateDelAction.class, template("TT01", ""));
    assertEquals("imported 2 templates", importZip(bytes));
    TransTemplateVO[] back = TransTemplateStore.query("code = 'T01'");
    assertTrue(back.length == 1 && back[0].getItems().length == 2);
  }

  @Test
  void importKeepsAnInitialTemplateAndItsChangedTwinApart() throws Exception {
    // Exporting F1 and importing it again keeps both T03 templates, one marked initial and one
    // not.
    importZip(export("F1"));
    assertEquals(List.of("N", "Y"), List.of(TransTemplateStore.query("code = 'T03'")).stream()
        .map(vo -> vo.getIsinit().toString()).sorted().toList());
  }
}
