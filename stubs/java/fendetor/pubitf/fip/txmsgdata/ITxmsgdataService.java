// Stand-in for FIP's tax-message service.
package fendetor.pubitf.fip.txmsgdata;

import nc.vo.fip.txbill.TXBillVO;
import nc.vo.pub.BusinessException;

public interface ITxmsgdataService {

  Object querySrcBill4TxBill(TXBillVO[] txbills) throws BusinessException;
}
