/*
 * Serves a grid reference over the reconciliation organisation-dimension table, showing code and
 * name keyed by pk_rs_orgdim with multilingual names. It also builds a where fragment from the
 * request's query-condition map. The fragment always starts with a module test. It may then add a
 * source or target flag test and a not-in list of excluded keys, each joined by and.
 */
package fendetor.web.fip.reconwb.ref;

import java.util.Map;

import nc.bs.sec.esapi.NCESAPI;
import nc.vo.fip.reconsysreg.ReconSysOrgDimVO;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

public class OrgDimGridRefAction extends DefaultGridRefAction {

  @Override
  public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
    RefMeta meta = new RefMeta();

    meta.setCodeField("code");
    meta.setNameField("name");
    meta.setPkField("pk_rs_orgdim");
    meta.setTableName(ReconSysOrgDimVO.getDefaultTableName());
    meta.setMutilLangNameRef(true);
    return meta;
  }

  // 默认参照过滤条件
  public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
    Map<String, String> param = refQueryInfo.getQueryCondition();
    String moduleid = param.get("moduleid");
    StringBuilder extraSql = new StringBuilder();
    // 所属模块相同
    if (StringUtils.isNotBlank(moduleid)) {
      // The module id is escaped by sqlEncode before it is placed inside the quoted literal.
      extraSql.append("moduleid").append("='").append(NCESAPI.sqlEncode(moduleid))
          .append("'");
    } else {
      // A missing module id is not dropped; it becomes a comparison with a fixed value, so the
      // fragment is never empty.
      extraSql.append("moduleid").append("='-9999'");
    }
    // isSrc Y keeps source rows by srcflag and N keeps target rows by desflag; any other value
    // adds no flag test.
    String isSrc = param.get("isSrc");
    // 区分源目 标identify
    if (StringUtils.isNotBlank(isSrc) && "Y".equals(isSrc)) {
      if (!extraSql.isEmpty()) {
        extraSql.append(" and ");
      }
      extraSql.append("srcflag").append("='Y'");
    } else if (StringUtils.isNotBlank(isSrc) && "N".equals(isSrc)) {
      if (!extraSql.isEmpty()) {
        extraSql.append(" and ");
      }
      extraSql.append("desflag").append("='Y'");
    }
    // 要过滤的主键
    String excludeIds = param.get("excludeIds");
    if (StringUtils.isNotBlank(excludeIds)) {
      if (!extraSql.isEmpty()) {
        extraSql.append(" and ");
      }
      // Example: excludeIds "a,b" gives pk_rs_orgdim not in ('a','b'), with each id encoded
      // separately.
      String[] excludeIdArrays = excludeIds.split(",");
      extraSql.append("pk_rs_orgdim").append(" not in (");
      for (String excludeId : excludeIdArrays) {
        extraSql.append("'").append(NCESAPI.sqlEncode(excludeId)).append("'").append(",");
      }
      // Removes the comma left after the last id before the list is closed.
      extraSql.deleteCharAt(extraSql.length()-1);
      extraSql.append(")");
    }
    return extraSql.toString();
  }
}
