// Stand-in for FIP's bill-type service.
package nc.itf.fip.opreatinglog;

import java.util.List;

import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;

public interface IBillTypeService {

  List<BilltypeVO> queryByPks(String[] pks) throws BusinessException;

  BilltypeVO getBilltype(String billtypecode) throws BusinessException;

  BilltypeVO queryByPk(String pk_billtypeid) throws BusinessException;
}
