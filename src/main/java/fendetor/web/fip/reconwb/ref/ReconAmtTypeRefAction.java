/*
 * Serves a grid reference over the reconciliation amount-type table, showing code and name keyed
 * by pk_rs_amttype with multilingual names. It filters rows by module id and by a source or target
 * flag taken from the query-condition map. A missing module id leaves that test out, so with
 * neither key set the fragment is empty.
 */
package fendetor.web.fip.reconwb.ref;

import java.util.Map;

import nc.bs.sec.esapi.NCESAPI;
import nc.vo.fip.reconsysreg.ReconSysAmntTypeVO;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

public class ReconAmtTypeRefAction extends DefaultGridRefAction {

  @Override
  public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
    RefMeta meta = new RefMeta();

    meta.setCodeField("code");
    meta.setNameField("name");
    meta.setPkField("pk_rs_amttype");
    meta.setTableName(ReconSysAmntTypeVO.getDefaultTableName());
    meta.setMutilLangNameRef(true);
    return meta;
  }

  // 默认参照过滤条件
  public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
    Map<String, String> param = refQueryInfo.getQueryCondition();
    String moduleid = param.get("moduleid");
    StringBuffer extraSql = new StringBuffer();
    // 所属模块相同
    if (!StringUtils.isEmpty(moduleid)) {
      extraSql.append("moduleid").append("='" + NCESAPI.sqlEncode(moduleid) + "'");
    }
    String isSrc = param.get("isSrc");
    //区分源目 标identify
    if (!StringUtils.isEmpty(isSrc) && "Y".equals(isSrc)) {
      if (extraSql.length() > 0) {
        extraSql.append(" and ");
      }
      extraSql.append("srcflag").append("='Y'");
    } else if (!StringUtils.isEmpty(isSrc) && "N".equals(isSrc)) {
      if (extraSql.length() > 0) {
        extraSql.append(" and ");
      }
      extraSql.append("desflag").append("='Y'");
    }
    
    return extraSql.toString();
  }
}
