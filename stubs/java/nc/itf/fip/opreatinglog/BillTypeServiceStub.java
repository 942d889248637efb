// Stand-in for FIP's bill-type service, over the bill types of the stand-in database.
package nc.itf.fip.opreatinglog;

import java.util.Arrays;
import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;

public class BillTypeServiceStub implements IBillTypeService {

  @Override
  public List<BilltypeVO> queryByPks(String[] pks) throws BusinessException {
    return Arrays.asList(new BaseDAO().retrieveByPKs(BilltypeVO.class, pks));
  }

  /** The bill or transaction type of the code, null when there is none. */
  @Override
  public BilltypeVO getBilltype(String billtypecode) throws BusinessException {
    BilltypeVO[] vos = new BaseDAO().retrieveByClause(BilltypeVO.class, "pk_billtypecode = ?", billtypecode);
    return vos.length == 0 ? null : vos[0];
  }

  @Override
  public BilltypeVO queryByPk(String pk_billtypeid) throws BusinessException {
    return new BaseDAO().retrieveByPK(BilltypeVO.class, pk_billtypeid);
  }
}
