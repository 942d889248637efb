// Stand-in for FIP's registration service of bill items: the ERP registers them in its configuration files; here the item is stored as a row.
package fendetor.pubitf.fip.billitem;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.billitem.BillItemVO;
import nc.vo.pub.BusinessException;

public class BillitemXmlRegistServiceStub implements IBillitemXmlRegistService {

  @Override
  public void xmlAutoregis(BillItemVO vo) throws BusinessException {
    new BaseDAO().insertVOs(new BillItemVO[] {vo});
  }
}
