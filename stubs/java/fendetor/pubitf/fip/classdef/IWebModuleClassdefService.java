// Stand-in for FIP's class-definition lookups of the web pages.
package fendetor.pubitf.fip.classdef;

import java.util.Map;

import nc.vo.fip.billregister.BillRegisterVO;
import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.pub.BusinessException;

public interface IWebModuleClassdefService {

  BillRegisterVO getBillRegisterInfoWeb(String pk_group, String billtype) throws BusinessException;

  Map<String, String> queryAccountingBookIDByFinanceOrgIDWithMainAccountBookweb(String[] orgs) throws BusinessException;

  String queryLiabilityBookIDByLiaCenterIDWithMainLiabilityBook(String liacenter) throws BusinessException;

  Object queryByPKweb(String pk) throws BusinessException;

  Object doQuerDocViewListVO(ClassDefineVO vo) throws BusinessException;
}
