// Stand-in for FIP's registration service of bill items.
package fendetor.pubitf.fip.billitem;

import nc.vo.fip.billitem.BillItemVO;
import nc.vo.pub.BusinessException;

public interface IBillitemXmlRegistService {

  void xmlAutoregis(BillItemVO vo) throws BusinessException;
}
