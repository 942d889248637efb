// Stand-in for the general ledger's combine-scheme queries, over the stand-in database.
package nc.itf.gl.fip;

import java.util.HashMap;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.vo.org.AccbookVO;
import nc.vo.org.SetOfBookVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.voucher.fip.Aggcombinscheme;
import nc.vo.voucher.fip.CombinschemeVO;
import nc.vo.voucher.fip.DefaultCombineScheme;
import nc.vo.voucher.fip.Expaccount;

import fendetor.framework.service.ServiceLocator;

public class VoucherSumRuleQryServiceStub implements IVoucherSumRuleQryService {

  /** The default scheme of the book (or of its set of books), null when there is none. */
  @Override
  public Aggcombinscheme queryByPkAccountingBook(String pk_accountingbook) throws BusinessException {
    DefaultCombineScheme condition = new DefaultCombineScheme();
    condition.setPk_accounttingbook(pk_accountingbook);
    DefaultCombineScheme[] defaults = ServiceLocator.find(IVoucherSumRuleService.class).queryDefaultCombineScheme(condition);
    return defaults.length == 0 ? null : queryByID(defaults[0].getPk_combinscheme());
  }

  @Override
  public Aggcombinscheme queryByID(String pk_combinscheme) throws BusinessException {
    CombinschemeVO head = new BaseDAO().retrieveByPK(CombinschemeVO.class, pk_combinscheme);
    if (head == null) {
      return null;
    }
    Aggcombinscheme scheme = new Aggcombinscheme();
    scheme.setParentVO(head);
    scheme.setChildrenVO(new BaseDAO().retrieveByClause(Expaccount.class, "pk_combinscheme = ?", pk_combinscheme));
    return scheme;
  }

  /**
   * "schemes": the schemes of the condition ("where ..." on gl_combinscheme a), the default
   * marked: for a book (isBook), that of the condition's book, failing that of its set of books
   * (pk_default); else that of pk_default; "default": the pk of that default.
   */
  @Override
  public Map<String, Object> queryAllCombinscheme(String condition, boolean isBook, String pk_default) throws BusinessException {
    CombinschemeVO[] schemes = new BaseDAO().executeQuery(CombinschemeVO.class, "select a.* from gl_combinscheme a " + condition);
    AccbookVO[] books = isBook ? new BaseDAO().executeQuery(AccbookVO.class, "select a.* from org_accbook a " + condition)
        : new AccbookVO[0];
    Aggcombinscheme defaultScheme = queryByPkAccountingBook(books.length > 0 ? books[0].getPk_accbook() : pk_default);
    String defaultPk = defaultScheme == null ? null : defaultScheme.getParentVO().getPrimaryKey();
    for (CombinschemeVO scheme : schemes) {
      scheme.setIsdefault(UFBoolean.valueOf(scheme.getPk_combinscheme().equals(defaultPk)));
    }
    Map<String, Object> result = new HashMap<>();
    result.put("schemes", schemes);
    result.put("default", defaultPk);
    return result;
  }

  /** The name of the scheme's book or set of books. */
  @Override
  public String querOrgNameByCombinschemePk(String pk_combinscheme) throws BusinessException {
    CombinschemeVO scheme = new BaseDAO().retrieveByPK(CombinschemeVO.class, pk_combinscheme);
    if (scheme == null) {
      return null;
    }
    AccbookVO book = new BaseDAO().retrieveByPK(AccbookVO.class, scheme.getPk_accountingbook());
    SetOfBookVO set = new BaseDAO().retrieveByPK(SetOfBookVO.class, scheme.getPk_accountingbook());
    return book != null ? book.getName() : set == null ? null : set.getName();
  }
}
