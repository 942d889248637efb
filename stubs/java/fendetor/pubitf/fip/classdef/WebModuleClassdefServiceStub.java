// Stand-in for FIP's class-definition lookups of the web pages, over the stand-in database.
package fendetor.pubitf.fip.classdef;

import java.util.HashMap;
import java.util.Map;

import nc.itf.fip.docview.IDocViewListService;
import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.billregister.BillRegisterVO;
import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.fip.docview.DocViewListVO;
import nc.vo.org.AccountingBookVO;
import nc.vo.org.LiabilityBookVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.service.ServiceLocator;

public class WebModuleClassdefServiceStub implements IWebModuleClassdefService {

  /** The registration of the bill type; the group's own, else any. */
  @Override
  public BillRegisterVO getBillRegisterInfoWeb(String pk_group, String billtype) throws BusinessException {
    BillRegisterVO[] vos = new BaseDAO().retrieveByClause(BillRegisterVO.class,
        "pk_billtype = ? order by case when pk_group = ? then 0 else 1 end", billtype, pk_group);
    return vos.length == 0 ? null : vos[0];
  }

  /** Each organisation's main accounting book. */
  @Override
  public Map<String, String> queryAccountingBookIDByFinanceOrgIDWithMainAccountBookweb(String[] orgs)
      throws BusinessException {
    Map<String, String> books = new HashMap<>();
    for (String org : orgs) {
      for (AccountingBookVO book : new BaseDAO().retrieveByClause(AccountingBookVO.class,
          "pk_relorg = ? and accounttype = 1", org)) {
        books.put(org, book.getPk_accountingbook());
      }
    }
    return books;
  }

  /** The liability centre's main liability book, null when it has none. */
  @Override
  public String queryLiabilityBookIDByLiaCenterIDWithMainLiabilityBook(String liacenter) throws BusinessException {
    LiabilityBookVO[] books = new BaseDAO().retrieveByClause(LiabilityBookVO.class, "pk_relorg = ? and accounttype = 1",
        liacenter);
    return books.length == 0 ? null : books[0].getPk_liabilitybook();
  }

  /** The document view with its rows. */
  @Override
  public Object queryByPKweb(String pk) throws BusinessException {
    DocViewListVO[] vos = ServiceLocator.find(IDocViewListService.class).queryByPKs(new String[] {pk});
    return vos.length == 0 ? null : vos[0];
  }

  /** The main view of the class definition: the document view of the definition's pk. */
  @Override
  public Object doQuerDocViewListVO(ClassDefineVO vo) throws BusinessException {
    return vo.getPk_classdef() == null ? null
        : ServiceLocator.find(IDocViewListService.class).queryByPKs(new String[] {vo.getPk_classdef()});
  }
}
