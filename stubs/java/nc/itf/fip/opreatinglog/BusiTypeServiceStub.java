// Stand-in for FIP's business-type service, over the business types of the stand-in database.
package nc.itf.fip.opreatinglog;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.busitype.BusiTypeVO;
import nc.vo.fip.messagelogs.MessageLogVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;

public class BusiTypeServiceStub implements IBusiTypeService {

  @Override
  public MessageLogVO[] queryByMessageVOs(MessageLogVO[] vos) throws BusinessException {
    return queryByVOs(vos);
  }

  /**
   * Fills each VO's busitype with the name of the business type of its source and destination
   * bill types; the same array comes back.
   */
  @Override
  public <T extends SuperVO> T[] queryByVOs(T[] vos) throws BusinessException {
    BusiTypeVO[] busitypes = new BaseDAO().retrieveByClause(BusiTypeVO.class, null);
    for (SuperVO vo : vos) {
      for (BusiTypeVO busitype : busitypes) {
        if (busitype.getSrc_billtype().equals(vo.getAttributeValue("src_billtype"))
            && busitype.getDes_billtype().equals(vo.getAttributeValue("des_billtype"))) {
          vo.setAttributeValue("busitype", busitype.getName());
        }
      }
    }
    return vos;
  }
}
