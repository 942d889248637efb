// Stand-in for the ERP's ref query service.
package fendetor.pubitf.web.refer;

import nc.vo.pub.BusinessException;

public interface INCCRefQry {

  String getRefDataPowerSQL(String table, String pkField, String resource, String module, String pk_group, String userId)
      throws BusinessException;
}
