// Stand-in for the ERP's public liability-book service, over the stand-in database.
package nc.pubitf.org;

import nc.jdbc.framework.BaseDAO;
import nc.vo.org.LiabilityBookVO;
import nc.vo.pub.BusinessException;

public class LiabilityBookPubServiceStub implements ILiabilityBookPubService {

  /** The pk of the main book (accounttype 1) of the liability centre, null when there is none. */
  @Override
  public String queryLiabilityBookIDByLiaCenterIDWithMainLiabilityBook(String pk_liabilitycenter) throws BusinessException {
    LiabilityBookVO[] books = new BaseDAO().retrieveByClause(LiabilityBookVO.class, "pk_relorg = ? and accounttype = 1",
        pk_liabilitycenter);
    return books.length == 0 ? null : books[0].getPk_liabilitybook();
  }
}
