// Stand-in for the ERP's ref query service: data permissions from the permission rows of the stand-in database.
package fendetor.pubitf.web.refer;

import java.util.ArrayList;
import java.util.List;

import nc.bs.sec.esapi.NCESAPI;
import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;

public class NCCRefQryStub implements INCCRefQry {

  /**
   * "pkField in (...)": the documents of the resource that the user may see; null when the user
   * has no permission rows of the resource, so sees all.
   */
  @Override
  public String getRefDataPowerSQL(String table, String pkField, String resource, String module, String pk_group,
      String userId) throws BusinessException {
    List<String> pks = new ArrayList<>();
    for (List<Object> row : new BaseDAO().queryRows("select pk_doc from sm_perm_data where cuserid = ? and pk_group = ? and "
        + "resourcecode = ? order by pk_doc", userId, pk_group, resource)) {
      pks.add("'" + NCESAPI.clientSqlEncode((String) row.get(0)) + "'");
    }
    return pks.isEmpty() ? null : pkField + " in (" + String.join(",", pks) + ")";
  }
}
