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
}
