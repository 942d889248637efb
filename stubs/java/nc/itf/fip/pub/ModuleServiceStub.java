// Stand-in for FIP's module service, over the modules and bill types of the stand-in database.
package nc.itf.fip.pub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;

public class ModuleServiceStub implements IModuleService {

  /** Each module's bill types (codes, comma separated). */
  @Override
  public Map<String, String> getBillTypeByModuleIds(String[] moduleIds) throws BusinessException {
    Map<String, String> billtypes = new HashMap<>();
    for (String moduleId : moduleIds) {
      List<String> codes = new ArrayList<>();
      for (BilltypeVO vo : new BaseDAO().retrieveByClause(BilltypeVO.class, "systemcode in (select systypecode from "
          + "dap_dapsystem where moduleid = ?) order by pk_billtypecode", moduleId)) {
        codes.add(vo.getPk_billtypecode());
      }
      billtypes.put(moduleId, String.join(",", codes));
    }
    return billtypes;
  }
}
