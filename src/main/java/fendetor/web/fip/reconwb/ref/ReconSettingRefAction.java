/*
 * Builds the filter for a reference over reconciliation settings, returning the destination and
 * source system keys as extra fields. Rows are first limited to the session group. When
 * destination accounting books are passed, rows are further limited to those whose destination org
 * or destination set of books matches. They may then be limited to one destination system and a
 * list of source systems. Clauses are joined by and in that order. Business exceptions from the
 * book query or the IN-list helper are rethrown as RuntimeException.
 */
package fendetor.web.fip.reconwb.ref;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nc.bs.logging.Logger;
import nc.bs.sec.esapi.NCESAPI;
import nc.itf.org.IAccountingBookQryService;
import nc.vo.fip.pub.SqlTools;
import nc.vo.fip.reconsetting.ReconSettingVO;
import nc.vo.org.AccountingBookVO;
import nc.vo.pub.BusinessException;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

/*
 * 对应设置节点管理模块参照
 */
public class ReconSettingRefAction extends DefaultGridRefAction {

  @Override
  public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
    RefMeta meta = new RefMeta();

    meta.setCodeField("code");
    meta.setNameField("name");
    meta.setPkField("pk_reconsetting");
    meta.setTableName(ReconSettingVO.getDefaultTableName());
    meta.setExtraFields(new String[] {"pk_system_des", "pk_system_src"});
    meta.setMutilLangNameRef(true);
    return meta;
  }

  // 默认参照过滤条件
  public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
    Map<String, String> param = refQueryInfo.getQueryCondition();
    String src_system = param.get("src_system");
    String des_system = param.get("des_system");
    String pk_org_des = param.get("param_pk_org_des");
    String[] pkorgArray = null;
    // param_pk_org_des is a comma-separated key list; the keys are looked up below as accounting
    // books.
    if (!StringUtils.isEmpty(pk_org_des)) {
      pkorgArray = pk_org_des.split(",");
    }
    StringBuffer extraSql = new StringBuffer();
    // 所属集团相同
    String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
    // The group test is always appended first, so each later clause can simply prefix and.
    extraSql.append("pk_group").append("='").append(NCESAPI.sqlEncode(pk_group)).append("' ");
    // 接收会计主体相同或者账簿相同
    if(pkorgArray != null && pkorgArray.length>0) {
      IAccountingBookQryService service = ServiceLocator.find(IAccountingBookQryService.class);
      try {
        AccountingBookVO[] books = service.queryVOsByPks(pkorgArray);
        // A null result from the book query skips the org/book clause entirely.
        if(books != null) {
          List<String> pk_setofbooks = new ArrayList<String>();
          for(AccountingBookVO vo : books) {
            pk_setofbooks.add(vo.getPk_setofbook());
          }
          extraSql.append(" and ");
          extraSql.append(" (");
          // Example: books b1 and b2 that both belong to set s1 give a parenthesised pk_org_des
          // list over b1,b2 or'd with a pk_setofbook_des list over s1,s1. A setting then matches
          // through either its org or its book's set.
          String inSql = SqlTools.getInStr("pk_org_des", pkorgArray, false);
          extraSql.append(inSql);
          extraSql.append(" or ");
          inSql = SqlTools.getInStr("pk_setofbook_des", pk_setofbooks, false);
          extraSql.append(inSql);
          extraSql.append(" )");
        }
      } catch (BusinessException e) {
        Logger.error(e.getMessage());
        throw new RuntimeException(e);
      }
      
    }
    //目的业务系统相关
    if (!StringUtils.isEmpty(des_system)) {
      extraSql.append(" and ");
      extraSql.append("pk_system_des").append("='").append(NCESAPI.sqlEncode(des_system))
          .append("'");
    }
    //源业务系统相关
    if (!StringUtils.isEmpty(src_system)) {
      // Source systems arrive comma-separated and become one IN list, which is appended only when
      // the helper returns a non-empty string.
      String[] src_systems = src_system.split(",");
      String inSql;
      try {
        inSql = SqlTools.getInStr("pk_system_src", src_systems, false);
      } catch (BusinessException e) {
        throw new RuntimeException(e);
      }
      if (extraSql.length() > 0 && inSql.length() > 0) {
        extraSql.append(" and ").append(inSql);
      }
    }
    
    return extraSql.toString();
  }
}
