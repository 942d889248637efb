// Stand-in for the ERP's public liability-book service.
package nc.pubitf.org;

import nc.vo.pub.BusinessException;

public interface ILiabilityBookPubService {

  String queryLiabilityBookIDByLiaCenterIDWithMainLiabilityBook(String pk_liabilitycenter) throws BusinessException;
}
