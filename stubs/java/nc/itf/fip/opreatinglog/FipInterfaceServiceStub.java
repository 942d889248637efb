// Stand-in for FIP's interface to the source modules: the modules are not here, so the page's bills are the messages and the
// source bills are those of the operating logs.
package nc.itf.fip.opreatinglog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.billregister.BillRegisterVO;
import nc.vo.fip.busitype.BusiTypeVO;
import nc.vo.fip.service.FipMessageVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;

import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;
import fendetor.framework.service.ServiceLocator;
import fendetor.pubitf.platform.query.INCCloudQueryService;

public class FipInterfaceServiceStub implements IFipInterfaceService {

  /**
   * The source module's messages of the bills in "messagevo", as one group under "messagevo"; fields that a
   * message lacks are left out. "desbilltype": the destination types of the source type's business types.
   */
  @Override
  public Map<String, Object> getPreviewVocherService(String pk_group, String srcbilltype, Map<String, Object> param)
      throws BusinessException {
    List<?> bills = (List<?>) param.get("messagevo");
    FipMessageVO[] messages = new FipMessageVO[bills.size()];
    for (int i = 0; i < messages.length; i++) {
      messages[i] = new FipMessageVO();
      List<String> names = Arrays.asList(messages[i].getAttributeNames());
      for (Map.Entry<?, ?> field : ((Map<?, ?>) bills.get(i)).entrySet()) {
        if (names.contains(field.getKey())) {
          messages[i].setAttributeValue((String) field.getKey(), field.getValue());
        }
      }
      messages[i].setPk_group(pk_group);
    }
    Map<String, Object> result = new HashMap<>();
    result.put("messagevo", new FipMessageVO[][] {messages});
    result.put("desbilltype", Arrays.stream(new BaseDAO().retrieveByClause(BusiTypeVO.class, "src_billtype = ?", srcbilltype))
        .map(BusiTypeVO::getDes_billtype).distinct().toList());
    return result;
  }

  /** The registration of the bill type in the group, else the global one, else that of its parent bill type; null when none. */
  @Override
  public BillRegisterVO getQueryPanel(String pk_group, String billtype) throws BusinessException {
    for (String group : new String[] {pk_group, "GLOBLE00000000000000"}) {
      BillRegisterVO[] vos = new BaseDAO().retrieveByClause(BillRegisterVO.class, "pk_group = ? and pk_billtype = ?", group, billtype);
      if (vos.length > 0) {
        return vos[0];
      }
    }
    BilltypeVO type = ServiceLocator.find(IBillTypeService.class).getBilltype(billtype);
    return type == null || type.getParentbilltype() == null ? null : getQueryPanel(pk_group, type.getParentbilltype());
  }

  /**
   * What the registered custom query class makes of the panel's conditions: "extsql", the relation
   * ids of the source bills of the bill types (comma separated) that meet them, those of the logs and
   * of the relations; "sql" and "fields", their relation ids and bill numbers as custom columns; and
   * "type" SRC.
   */
  @Override
  public Map<String, String> getQuerySQL(String queryClass, String billtypes, String moduleCode, QueryTreeFormatVO queryInfo)
      throws BusinessException {
    if (new BaseDAO().retrieveByClause(BillRegisterVO.class, "queryconditionclass = ? and modulecode = ?", queryClass,
        moduleCode).length == 0) {
      throw new BusinessException("no custom query class " + queryClass + " in module " + moduleCode);
    }
    String where = " where src_billtype in ('" + String.join("','", billtypes.replace("'", "''").split(",")) + "') and ("
        + ServiceLocator.find(INCCloudQueryService.class).convertCondition(queryInfo).getWhereSQLOnly() + ")";
    String bills = "select src_relationid, src_billno from fip_operatinglog" + where
        + " union select src_relationid, src_billno from fip_relation" + where;
    Map<String, String> result = new HashMap<>();
    result.put("extsql", "select src_relationid from (" + bills + ") bills");
    result.put("sql", bills);
    result.put("fields", "billid,billno");
    result.put("type", "SRC");
    return result;
  }

  /** The general ledger's class that shows the vouchers of the destination type, as its registration names it (group, else global). */
  @Override
  public String getVoucherProcessClass(String pk_group, String des_billtype) throws BusinessException {
    BillRegisterVO register = getQueryPanel(pk_group, des_billtype);
    return register == null ? null : register.getVoucherprocessclass();
  }
}
