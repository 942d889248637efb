// Stand-in for the general ledger's voucher queries of its pages, over the stand-in database.
package fendetor.pubitf.gl.lightgl.voucher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.pub.SqlTools;
import nc.vo.pub.BusinessException;

import fendetor.dto.gl.lightgl.VoucherMDVO;

public class VoucherWebQryServiceStub implements IVoucherWebQryService {

  /** The names of the systems (dap_dapsystem), by code. */
  @Override
  public Map<String, String> getSystemNames(String[] systemcodes) throws BusinessException {
    return pairs("select systypecode, systypename from dap_dapsystem where " + SqlTools.getInStr("systypecode", systemcodes,
        false));
  }

  /** The currency of each voucher's book that has one, by book. */
  @Override
  public Map<String, Object> getScaleInfo(VoucherMDVO[] vouchers) throws BusinessException {
    String[] books = new String[vouchers.length];
    for (int i = 0; i < vouchers.length; i++) {
      books[i] = vouchers[i].getPk_accountingbook();
    }
    return new HashMap<>(pairs("select pk_accountingbook, pk_currtype from org_accountingbook where pk_currtype is not null "
        + "and " + SqlTools.getInStr("pk_accountingbook", books, false)));
  }

  private static Map<String, String> pairs(String sql) throws BusinessException {
    Map<String, String> pairs = new HashMap<>();
    for (List<Object> row : new BaseDAO().queryRows(sql)) {
      pairs.put((String) row.get(0), (String) row.get(1));
    }
    return pairs;
  }
}
