/*
 * Checks the FIP refs and the SQL builders that run inside the generic base data refs. pks sends a
 * query condition and collects refpk values, and builder makes the GridRefActionExt member naming
 * a builder class, to which further members are joined with a leading comma.
 */
package fendetor.web.fip.ref;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;
import fendetor.web.uapbd.ref.BusinessUnitGridRef;
import fendetor.web.uapbd.ref.FinanceOrgGridRef;
import fendetor.web.uapbd.ref.LiabilityBookGridRef;

class RefActionTest extends ActionTestSupport {

  /** The pks that a ref lists for the query condition. */
  private static List<Object> pks(Class<?> ref, String condition) {
    return call(ref, "{\"queryCondition\":{" + condition + "}}").getJSONObject("data").getJSONArray("rows").stream()
        .map(row -> ((JSONObject) row).get("refpk")).toList();
  }

  private static String builder(Class<?> builder) {
    return "\"GridRefActionExt\":\"" + builder.getName() + "\"";
  }

  @Test
  void documentViewsWithExactlyTheSourceDocumentsOfTheOrganisationOrGroup() {
    String condition = "\"pk_org\":\"ORG01\",\"des_billtype\":\"C0\",\"desdocid\":\"MDACCASOA\",\"pk_srcdocid\":";
    // MDCUST,MDDEPT matches DV01 while MDCUST alone matches DV04, so a view is matched only by its
    // exact set of source documents.
    assertEquals(List.of("DV01"), pks(DocViewListGridRef.class, condition + "\"MDCUST,MDDEPT\""));
    assertEquals(List.of("DV04"), pks(DocViewListGridRef.class, condition + "\"MDCUST\""));
  }

  @Test
  void factorsOfTheBillTypesSystemAndTaxItemsWithTheirPosition() {
    assertEquals(List.of("IF01", "IF02"), pks(FactorTypeGridRef.class, "\"pk_systypecode\":\"F0\""));
    JSONObject first = call(TxBillItemRef.class, "{}").getJSONObject("data").getJSONArray("rows").getJSONObject(0);
    // The first tax item BI07 carries the literal position text 表体.
    assertEquals(List.of("BI07", "表体"), List.of(first.get("refpk"), first.getJSONObject("values").getJSONObject("position")
        .get("value")));
  }

  @Test
  void orgBuilderTakesTheBusinessUnitsOfAFinanceOrganisation() {
    // ORG02 expands to ORG02 and ORG03, while ORG01 yields only itself.
    assertEquals(List.of("ORG02", "ORG03"), pks(BusinessUnitGridRef.class, builder(OrgSqlBuilder.class) + ",\"pkOrgs\":\"ORG02\""));
    assertEquals(List.of("ORG01"), pks(BusinessUnitGridRef.class, builder(OrgSqlBuilder.class) + ",\"pkOrgs\":\"ORG01\""));
  }

  @Test
  void secondFilterKeepsTheOrganisationAndThoseOfItsCorporationWithoutBooks() {
    // From ORG02 the filter keeps ORG02 and ORG05.
    assertEquals(List.of("ORG02", "ORG05"), pks(FinanceOrgGridRef.class, builder(Org2ndFilterSQLBuilder.class)
        + ",\"src_org\":\"ORG02\""));
  }

  @Test
  void permissionsFilterTheBooksAndTheExchangeOrganisationsLessTheListed() {
    // With a user and a group the books are cut down by permission to LB01, and without them both
    // books are listed.
    assertEquals(List.of("LB01"), pks(LiabilityBookGridRef.class, builder(LiabilityBookSqlBuilder.class)
        + ",\"userId\":\"USR01\",\"pk_group\":\"GRP01\""));
    assertEquals(List.of("LB01", "LB02"), pks(LiabilityBookGridRef.class, builder(LiabilityBookSqlBuilder.class)));
    // Given pk_org ORG02, the exchange builder leaves ORG02 out and lists ORG01.
    assertEquals(List.of("ORG01"), pks(FinanceOrgGridRef.class, builder(PfxxSysconfOrgSqlBuilder.class) + ",\"pk_org\":\"ORG02\""));
  }
}
