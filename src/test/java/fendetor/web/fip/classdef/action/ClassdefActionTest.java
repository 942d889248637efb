package fendetor.web.fip.classdef.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.fip.classdef.ClassFactorVO;
import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

public class ClassdefActionTest extends ActionTestSupport {

  /**
   * This helper is public so the global and group tests can read definitions. It orders by pk_org,
   * then displaycode.
   */
  public static ClassDefineVO[] defs(String where) throws BusinessException {
    return new BaseDAO().retrieveByClause(ClassDefineVO.class, where + " order by pk_org, displaycode");
  }

  /**
   * def is placed inside the array brackets, so several comma-joined objects can be sent in one
   * call.
   */
  public static JSONObject insert(Class<?> action, String pagecode, String def) {
    return call(action, "{\"pagecode\":\"" + pagecode + "\",\"classDefineVO\":[" + def + "]}");
  }

  @Test
  void treeListsTheSystemsWithBillTypes() {
    List<Object> ids = call(ClassdefQueryAction.class, "{}").getJSONArray("data").stream()
        .map(node -> ((JSONObject) node).get("id")).toList();
    assertEquals(List.of("AP", "AR", "EM", "GL", "IA"), ids);
  }

  @Test
  void insertSplitsTheBillTypeIntoFactorsAndTheirNames() throws BusinessException {
    // The first part of des_billtype becomes the bill type and the remaining parts become factors
    // 1 and 2.
    insert(ClassdefInsertAction.class, "p", "{\"pk_org\":\"ORG02\",\"src_system\":\"AR\",\"des_billtype\":\"C0,IF01,IF02\","
        + "\"displaycode\":\"02\",\"displayname\":\"New\"}");
    ClassDefineVO def = defs("pk_org = 'ORG02' and displaycode = '02'")[0];
    ClassFactorVO factor = new BaseDAO().retrieveByPK(ClassFactorVO.class, def.getPk_classfactor());
    // desdoctype is derived from C0, and the factor display joins the factor names with a comma.
    assertEquals(List.of("C0", "MDACCASOA", "IF01", "IF02", "Customer,Department"), List.of(def.getDes_billtype(),
        def.getDesdoctype(), factor.getPk_factor1(), factor.getPk_factor2(), factor.getDisplayname()));
  }

  @Test
  void insertRefusesADisplayCodeInUse() {
    // A refusal comes back as error.message, not as data.
    assertEquals("display code 01 is used already", insert(ClassdefInsertAction.class, "p", "{\"pk_org\":\"ORG02\","
        + "\"src_system\":\"AR\",\"des_billtype\":\"C0\",\"displaycode\":\"01\"}").getJSONObject("error").get("message"));
  }

  @Test
  void changeAndDeleteOfARowSentBackWithItsTs() throws BusinessException {
    // Each row goes back with its ts. Status 1 updates the row and status 3 deletes it.
    String row = "{\"pk_classdef\":\"%s\",\"pk_org\":\"%s\",\"src_system\":\"%s\",\"des_billtype\":\"C0\","
        + "\"displaycode\":\"%s\",\"displayname\":\"Changed\",\"status\":%d,\"ts\":\"2026-08-01 09:00:00\"}";
    insert(ClassdefInsertAction.class, "p", String.format(row, "CD03", "ORG02", "AR", "01", 1) + ","
        + String.format(row, "CD02", "ORG01", "AP", "02", 3));
    assertEquals("Changed", defs("pk_classdef = 'CD03'")[0].getDisplayname());
    assertEquals(0, defs("pk_classdef = 'CD02'").length);
  }

  @Test
  void copyToOrganisationsKeepsOrSetsTheAccountingBook() throws BusinessException {
    // The third part of pagecode is the destination bill type, and a fifth part, when given, is
    // the book copied into desfactor1.
    insert(ClassdefCopyAddAction.class, "p,x,C0", "{\"pk_classdef\":\"CD02\",\"pk_org\":\"ORG01\",\"pk_org_to_copy\":\"ORG02\"}");
    insert(ClassdefCopyAddAction.class, "p,x,CM02,y,BOOK02", "{\"pk_classdef\":\"CD01\",\"pk_org\":\"ORG01\","
        + "\"pk_org_to_copy\":\"ORG02\"}");
    // "and" binds tighter than "or": this selects the ORG02 copies from AP plus any row on BOOK02.
    ClassDefineVO[] copies = defs("pk_org = 'ORG02' and src_system = 'AP' or desfactor1 = 'BOOK02'");
    assertEquals(List.of("Receivable class/BOOK02", "Payable class/null"), List.of(
        copies[0].getDisplayname() + "/" + copies[0].getDesfactor1(), copies[1].getDisplayname() + "/" + copies[1].getDesfactor1()));
    // The second object names no target, yet both copies land in ORG05, so the first row's target
    // applies to every row.
    insert(ClassdefCopyAddAction.class, "p,x,C0", "{\"pk_classdef\":\"CD01\",\"pk_org\":\"ORG01\",\"pk_org_to_copy\":\"ORG05\"},"
        + "{\"pk_classdef\":\"CD02\",\"pk_org\":\"ORG01\"}");
    assertEquals(2, defs("pk_org = 'ORG05'").length);
  }

  @Test
  void bookOfAnOrganisationByDestinationBillType() {
    // Which book an organisation answers with depends on the destination bill type.
    String[][] cases = {{"ORG01", "C0", "Head office book"}, {"LC01", "NRESA03", "Liability centre book"},
        {"FCT01", "CM02", "Main factory"}};
    for (String[] c : cases) {
      assertEquals(c[2], call(AccountingbookbyorgAction.class, "{\"org\":\"" + c[0] + "\",\"desBilltype\":\"" + c[1] + "\"}")
          .getJSONArray("data").getJSONObject(0).get("name"));
    }
    // With no matching book the data is null rather than an empty list.
    assertNull(call(AccountingbookbyorgAction.class, "{\"org\":\"ORG02\",\"desBilltype\":\"NRESA03\"}").get("data"));
  }

  @Test
  void documentViewAndEntityOfTheDestinationBillType() {
    assertEquals(2, rows(call(QuerydocviewVoAction.class, "{\"pk\":\"DV01\"}").getJSONObject("data")).size());
    assertEquals("MDACCASOA", call(beanIdAction.class, "{\"des_billtype\":\"C0\"}").get("data"));
    // module "org" switches the answer from the bill type's entity to the organisation's.
    assertEquals("MDORG", call(beanIdAction.class, "{\"des_billtype\":\"C0\",\"module\":\"org\"}").get("data"));
  }
}
